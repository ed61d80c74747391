/*
 * Comparator for sorting note beans, by time stamp first and by file name second.
 */
package unnamed;

import com.quasalin.jucent.foxue.base.bean.BeiZhuBean;

import java.util.Comparator;

/**
 * Orders notes newest first by time stamp; equal times keep file-name order.
 */
public class BeiZhuComparator implements Comparator<BeiZhuBean> {
    public final DataHelper helper;

    public BeiZhuComparator(DataHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(BeiZhuBean a, BeiZhuBean b) {
        // The arguments are swapped to get descending order, and Long.compare avoids the overflow
        // that subtracting the stamps could cause.
        int byTime = Long.compare(b.getTimeStamp(), a.getTimeStamp());
        if (byTime != 0) {
            return byTime;
        }
        // String.valueOf turns a null name into the text "null", so nulls sort as that text
        // instead of throwing.
        return String.valueOf(a.getFileName()).compareTo(String.valueOf(b.getFileName()));
    }
}
