/*
 * Pools byte segments in buckets chosen by the current thread's id. Each bucket is an
 * AtomicReference to a singly linked stack that is chained through f. recycle pushes an unlinked
 * segment, and take pops one or allocates a new one. Both methods briefly swap EMPTY_SEGMENT into
 * the bucket as a lock and then put a real chain back.
 */
package app.okio.pool;

import java.util.concurrent.atomic.AtomicReference;

import app.okio.pool.d0_2;

public final class SegmentPool {

    public static final int hashMask;

    @org.jetbrains.annotations.NotNull
    public static final d0_2 EMPTY_SEGMENT = new d0_2(0, 0, false, false, new byte[0]);

    @org.jetbrains.annotations.NotNull
    public static final AtomicReference<d0_2>[] hashBuckets;

    static {

        // With 4 processors, 2*4-1=7 gives 4 buckets, and with one processor it gives 1. Because
        // the count is a power of two, hashMask-1 works as a bit mask over thread ids, so the
        // index always stays in range.
        hashMask = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

        hashBuckets = new AtomicReference[hashMask];
        for (int i = 0; i < hashMask ; i++) {
            hashBuckets[i] = new AtomicReference<d0_2>();
        }


    }

    @w00.n_2
    public static final void recycle(@org.jetbrains.annotations.NotNull d0_2 segment) {
        if (!(segment.f == null && segment.g == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        if (segment.d) {
            return;
        }

        int hashBucketIdx = (int) (Thread.currentThread().getId() & (hashMask - 1L));
        AtomicReference<d0_2> hashBucket = hashBuckets[hashBucketIdx];
        d0_2 first = hashBucket.getAndSet(EMPTY_SEGMENT);
        // EMPTY_SEGMENT marks a bucket that is in use; the segment is dropped.
        if (first == EMPTY_SEGMENT) {
            return;
        }

        int firstSize = first != null ? first.c : 0;
        // The bucket is full: restore its chain unchanged.
        if (firstSize >= 65536) {
            hashBucket.set(first);
            return;
        }

        segment.f = first;
        segment.b = 0;
        // Each pooled segment adds 8192 to the head's running total, so a bucket holds at most
        // eight segments. The ninth call sees 65536 and is turned away.
        segment.c = firstSize + 8192;
        hashBucket.set(segment);
    }

    @w00.n_2
    @org.jetbrains.annotations.NotNull
    public static final d0_2 take() {
        int hashBucketIdx = (int) (Thread.currentThread().getId() & (hashMask - 1L));
        AtomicReference<d0_2> hashBucket = hashBuckets[hashBucketIdx];
        d0_2 first = hashBucket.getAndSet(EMPTY_SEGMENT);
        if (first == EMPTY_SEGMENT) {
            return new d0_2();
        } else if (first == null) {
            // Putting null back releases the lock that getAndSet took.
            hashBucket.set(null);
            return new d0_2();
        } else {
            hashBucket.set(first.f);
            first.f = null;
            first.c = 0;
            return first;
        }
    }
}
