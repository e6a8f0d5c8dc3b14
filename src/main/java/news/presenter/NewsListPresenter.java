/*
 * Fetches pages of news and the banner list for a NewsListView. Both methods send a matchApi
 * request through subscribe and read the JSON response's code, data and message keys. If any key
 * is missing, getInt or getString throws into a catch that only prints the trace. The news list
 * reports a non-200 code as a null bean, while banners report nothing on failure.
 */
package news.presenter;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.bean.BannerRequest;
import com.callatra.qiudashitiyu.news.bean.GetNewsListRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsListResultBean;
import news.view.NewsListView;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListPresenter extends BasePresenter<NewsListView> {
    public NewsListPresenter(NewsListView view) {
        super(view);
    }

    public void loadNewsList(GetNewsListRequestBean getNewsListRequestBean) {
        // The observer's second argument is true only for the first page: page 1 gives true, page
        // 2 gives false.
        subscribe(matchApi.newsList(getNewsListRequestBean), new BaseObserver<String>(view, getNewsListRequestBean.getPage() == 1) {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");

                    if (code==200){
                        // data is re-parsed by Gson into NewsListResultBean.
                        NewsListResultBean newsListResultBean = GsonUtils.fromJson(data, NewsListResultBean.class);
                        view.showNewsList(newsListResultBean);
                    }else{
                        // A non-200 code passes null, so the view must treat null as a failed
                        // page.
                        view.showNewsList(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载Banner列表
     */
    public void loadBanners() {
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setSource(1);
        bannerRequest.setPlatform("1");
        subscribe(matchApi.bannerLists(bannerRequest), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    Logger2.logInfo("bannerList1="+result);

                    if (code==200){
                        // Unlike the news list, the whole response is parsed here and the list is
                        // taken from getData, so BannerListResultBean mirrors the outer envelope.
                        BannerListResultBean bannersResultBean = GsonUtils.fromJson(result, BannerListResultBean.class);
                        view.showBanners(bannersResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
