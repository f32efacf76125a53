/*
 * Bridges a device SDK's period-data listener callbacks to RxJava SingleEmitters that are waiting
 * for answers. Callers queue emitters in boolObservers or listObservers, or set beanObserver, and
 * each matching callback completes the oldest emitter that is still live, so answers pair with
 * requests in first-in, first-out order. beanObserver is a single slot, not a queue. The shared
 * instance is reached through Holder.
 */
package menstrual;

import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.listener.CRPPhysiologcalPeriodListener;
import com.caltenex.c0.CommonHelpers;
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

public final class MenstrualCallback implements CRPPhysiologcalPeriodListener {



    public SingleEmitter<Menstrual3ElementsBean> beanObserver;
    public final ArrayList boolObservers = new ArrayList();
    public final ArrayList listObservers = new ArrayList();

    /**
     * Holder-class idiom: the JVM creates instance only when Holder is first loaded, and class
     * initialisation makes that creation happen once even across threads.
     */
    public static final class Holder {

        public static final MenstrualCallback instance = new MenstrualCallback();
    }

    /**
     * Pops the head of the queue and recurses past null or disposed entries, which are thrown away
     * for good; returns null once the queue is empty. Example: queue [disposed A, live B] removes
     * A, recurses, returns B and leaves the queue empty.
     */
    public final SingleEmitter<List<Integer>> takeListObserver() {
        if (listObservers.isEmpty()) {
            return null;
        } else {
            Object o = listObservers.remove(0);
            SingleEmitter e = (SingleEmitter) o;
            if (e != null) {
                if (!e.isDisposed()) {
                    return e;
                }
            }
            return takeListObserver();
        }
    }

    /**
     * Same head-first skipping as takeListObserver, applied to the Boolean queue.
     */
    public final SingleEmitter<Boolean> takeBoolObserver() {
        if (boolObservers.isEmpty()) {
            return null;
        } else {
            Object o = boolObservers.remove(0);
            SingleEmitter e = (SingleEmitter) o;
            if (e != null) {
                if (!e.isDisposed()) {
                    return e;
                }
            }
            return takeBoolObserver();
        }
    }

    @Override
    public void onMenstrualDataForMonth(List<Integer> monthList) {
        CommonHelpers.info("onMenstrualDataForMonth: " + monthList);
        // At most one waiting emitter is completed per callback; with none queued, the month list
        // is only logged.
        SingleEmitter<List<Integer>> observer = takeListObserver();
        if (observer != null) {
            observer.onSuccess(monthList);
        }
    }

    @Override
    public void onPhysiologcalPeriod(CRPPhysiologcalPeriodInfo periodInfo) {
        // A null periodInfo throws here, before any emitter is checked.
        CommonHelpers.info("query starttime: " + periodInfo.getStartDate().getTime());
        CommonHelpers.info("onPhysiologcalPeriod: " + periodInfo);
        if (beanObserver != null) {
            if (!beanObserver.isDisposed()) {
                // Built from the start date's getTime() value and the two period lengths the SDK
                // reports.
                Menstrual3ElementsBean bean = new Menstrual3ElementsBean(
                        periodInfo.getStartDate().getTime(),
                        periodInfo.getMenstrualPeriod(),
                        periodInfo.getPhysiologcalPeriod()
                );

                beanObserver.onSuccess(bean);
            }
        }
    }

    @Override
    public void onSupportPhysiologcalPeriod(boolean isSupport) {
        CommonHelpers.info("onSupportPhysiologcalPeriod: " + isSupport);
        // Answers only the oldest live request; extra requests stay queued until further support
        // callbacks arrive.
        SingleEmitter<Boolean> observer = takeBoolObserver();
        if (observer != null) {
            observer.onSuccess(isSupport);
        }
    }
}
