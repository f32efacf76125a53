/*
 * Holds the fixed release 1.9.24 packed into one int, so ordering, equality and hashing all use
 * versionCode; every instance is equal to CURRENT.
 */
package core

@ApiMarker
class ReleaseVersion : Comparable<ReleaseVersion> {

    val major: Int
    val minor: Int
    val patch: Int
    val versionCode: Int

    init {
        major = 1
        minor = 9
        patch = 24
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: ${major}.${minor}.${patch}" }
        // Each part takes one byte: 1.9.24 gives 65536 + 2304 + 24 = 67864.
        versionCode = (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Subtraction cannot overflow, since codes stay within 0..16777215.
     */
    override fun compareTo(other: ReleaseVersion): Int = versionCode - other.versionCode

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is ReleaseVersion) return false
        return this.versionCode == other.versionCode
    }

    override fun hashCode(): Int = versionCode

    override fun toString(): String = "$major.$minor.$patch"

    companion object{
        @JvmField
        val CURRENT = ReleaseVersion()
    }
}
