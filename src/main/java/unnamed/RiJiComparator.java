/*
 * Ties on time fall back to file names compared as text.
 */
package unnamed;

import com.quasalin.jucent.foxue.riji.RiJiBean;

import java.util.Comparator;

/**
 * Orders diary entries newest first by time stamp; equal times keep file-name order.
 */
public class RiJiComparator implements Comparator<RiJiBean> {
    public final DataHelper helper;

    public RiJiComparator(DataHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(RiJiBean a, RiJiBean b) {
        // The arguments are swapped to sort descending: with a at 100 and b at 200 the result is
        // 1, so a sorts after the newer b.
        int byTime = Long.compare(b.getTimeStamp(), a.getTimeStamp());
        if (byTime != 0) {
            return byTime;
        }
        // String.valueOf turns a null name into "null", so entries without a file name still
        // compare without throwing.
        return String.valueOf(a.getFileName()).compareTo(String.valueOf(b.getFileName()));
    }
}
