/*
 * Holds one fixed list of x5.b_2 entries that applies from time zero onward. c returns that list
 * for any timeUs at or above 0 and an empty list before it. d reports a count of 1, and b takes
 * only index 0, at time 0.
 */
package media.sei;

import java.util.Collections;
import java.util.List;

final class SingleSeekMap implements x5.e_2 {

    private final List<x5.b_2> cues;

    public SingleSeekMap(List<x5.b_2> list) {
        this.cues = list;
    }

    @Override // x5.e_2
    public int a(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override // x5.e_2
    public long b(int index) {
        l6.a_2.a(index == 0);
        return 0L;
    }

    @Override // x5.e_2
    public List<x5.b_2> c(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override // x5.e_2
    public int d() {
        return 1;
    }
}
