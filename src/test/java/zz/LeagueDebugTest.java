package zz;

import com.callatra.qiudashitiyu.special.MainTabs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.Backend;
import support.Session;

@RunWith(RobolectricTestRunner.class)
public class LeagueDebugTest {
    @Test
    public void dump() {
        Session.login(Backend.start(), 10001);
        String[][] q = {{"app/resource/getEuroRecommendList", "league_num=1&offset=0&pagesize=20"}, {"app/resource/recommendListV2", "match_type=2&offset=0&pagesize=20&is_free=0&platform=1"}, {"app/match/standings", "league_num=1"}};
        for (String[] x : q) {
            String s = String.valueOf(MainTabs.api(x[0], x[1]));
            System.out.println("DBG " + x[0] + " " + s.substring(0, Math.min(600, s.length())));
        }
    }
}
