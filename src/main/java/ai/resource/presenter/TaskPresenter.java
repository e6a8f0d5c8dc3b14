/*
 * Backs the task and sign-in screen. Each method sends one request through matchApi, except
 * getTaskList, which sends two. On code 200 in the response envelope, each handler forwards parsed
 * data to MineTaskView or updates UserManager. Some results are parsed from the data field, others
 * from the whole response through the bean's getData. pushSign chains into getConfigInfo after a
 * successful update, which refreshes the cached push config in UserManager without touching the
 * view. Failures stay silent except in helpFriends, and in signIn for code 300001, where the
 * server message is toasted.
 */
package ai.resource.presenter;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.chart.ToastUtil;
import ai.resource.view.MineTaskView;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.GetInviteCodeRequestBean;
import com.callatra.qiudashitiyu.mine.bean.GetInviteCodeResultBean;
import com.callatra.qiudashitiyu.mine.bean.HasHelpResultBean;
import com.callatra.qiudashitiyu.mine.bean.HelpFriendsRequestBean;
import com.callatra.qiudashitiyu.mine.bean.IsSignBean;
import com.callatra.qiudashitiyu.mine.bean.ReceiveGoldRequestBean;
import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;
import com.callatra.qiudashitiyu.mine.bean.SignPushRequestBean;
import com.callatra.qiudashitiyu.mine.bean.TaskListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.TaskListResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPresenter extends BasePresenter<MineTaskView> {

    public TaskPresenter(MineTaskView view) {
        super(view);
    }

    public void getInviteCode(int taskId) {
        GetInviteCodeRequestBean inviteCodeRequest = new GetInviteCodeRequestBean();
        // The task id is the only field set on the request bean.
        inviteCodeRequest.setTask_id(taskId);

        subscribe(matchApi.getInviteCode(inviteCodeRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    // Unused read: a missing message key throws JSONException and skips the 200
                    // branch, the same as the other discarded getString calls in this class.
                    jsonObject.getString("message");

                    if (code == 200) {
                        // Only data is parsed here, and only the invite code string reaches the
                        // view, through showSignMessage.
                        GetInviteCodeResultBean getInviteCodeResultBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, GetInviteCodeResultBean.class);

                        TaskPresenter.this.view.showSignMessage(getInviteCodeResultBean.getInvite_code());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void receiveGold(int taskId) {
        ReceiveGoldRequestBean receiveGoldRequest = new ReceiveGoldRequestBean();
        receiveGoldRequest.setTask_id(taskId);

        subscribe(matchApi.receiveGold(receiveGoldRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        // A 200 answer only triggers showSignEmpty; the response body is not
                        // parsed any further.
                        TaskPresenter.this.view.showSignEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void refreshUserInfo() {
        subscribe(matchApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");

                    // This version has no code-102 branch, unlike
                    // RechargePresenter.refreshUserInfo, so an expired token leaves the stored
                    // token and cached user as they were.
                    if (code == 200) {

                        UserInfo userInfo = com.blankj.utilcode.util.GsonUtils.fromJson(data, UserInfo.class);
                        Logger2.logInfo("getUserInfo=" + userInfo);

                        UserManager.getInstence().updateUserInfo(userInfo);

                        // hideTaskLoading is called only after updateUserInfo has stored the new
                        // user.
                        TaskPresenter.this.view.hideTaskLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void getSignList() {
        subscribe(matchApi.getSignList(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only the code key must be present here; data and message are not checked
                    // before the whole body is parsed.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        SignListResultBean signListResultBean = com.blankj.utilcode.util.GsonUtils.fromJson(result, SignListResultBean.class);
                        // getData on the bean parsed from the full envelope supplies the sign
                        // list.
                        TaskPresenter.this.view.showSignList(signListResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void helpFriends(String inviteCode) {
        HelpFriendsRequestBean helpFriendsRequest = new HelpFriendsRequestBean();
        helpFriendsRequest.setInvite_code(inviteCode);

        subscribe(matchApi.helpFriends(helpFriendsRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    jsonObject.getString("data");
                    String message = jsonObject.getString("message");

                    if (code == 200) {
                        // On success the view is asked to refresh rather than being given a
                        // result; every other code toasts the server message.
                        TaskPresenter.this.view.onTaskRefresh();
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getHasHelp() {
        subscribe(matchApi.hasHelp(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        // The data field is parsed into HasHelpResultBean and the whole bean is
                        // passed to the view.
                        HasHelpResultBean helpResultBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, HasHelpResultBean.class);

                        TaskPresenter.this.view.showHasHelp(helpResultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getTaskList() {
        TaskListRequestBean taskListRequest = new TaskListRequestBean();
        // Welfare types 1 and 2 are fetched as two independent subscriptions, each with its own
        // handler. Type 1 feeds showTaskList and type 2 feeds showTaskRewards.
        taskListRequest.setWelfare_type(1);

        subscribe(matchApi.getTaskList(taskListRequest), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The type-1 handler checks only code, so its response may lack data or
                    // message.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        TaskListResultBean signResultBean = com.blankj.utilcode.util.GsonUtils.fromJson(result, TaskListResultBean.class);

                        TaskPresenter.this.view.showTaskList(signResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        TaskListRequestBean taskListRequestBean = new TaskListRequestBean();
        taskListRequestBean.setWelfare_type(2);

        subscribe(matchApi.getTaskList(taskListRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // Unlike the type-1 handler above, this one also requires data and message
                    // keys before reaching the 200 branch.
                    jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        TaskListResultBean taskListResultBean = com.blankj.utilcode.util.GsonUtils.fromJson(result, TaskListResultBean.class);

                        TaskPresenter.this.view.showTaskRewards(taskListResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void getConfigInfo() {
        subscribe(matchApi.pushConfigInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        PushConfigInfo configInfo = com.blankj.utilcode.util.GsonUtils.fromJson(data, PushConfigInfo.class);
                        Logger2.logInfo("getConfigInfo=" + configInfo);

                        // The parsed config is stored in UserManager rather than shown.
                        // PushConfigPresenter2.modifyPushConfig reads its two sport switches from
                        // this cached object.
                        UserManager.getInstence().updatePushConfigInfo(configInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void isSign() {
        subscribe(matchApi.isSign(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int code = jsonObject.getInt("code");
                    // Only code and data are required in this response.
                    String data = jsonObject.getString("data");

                    Logger2.logInfo("Data=" + data);
                    Logger2.logInfo("is Sign result=" + result);

                    if (code == 200) {
                        IsSignBean isSignBean = com.blankj.utilcode.util.GsonUtils.fromJson(data, IsSignBean.class);
                        // The data field is parsed into IsSignBean, and its isSign flag is passed
                        // straight to setSignEnabled.
                        TaskPresenter.this.view.setSignEnabled(isSignBean.isSign());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void pushSign(SignPushRequestBean paramRequest) {
        subscribe(matchApi.updatePush(paramRequest), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int code = jsonObject.getInt("code");
                    jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        //重新获取推送的配置
                        TaskPresenter.this.getConfigInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void signIn() {
        subscribe(matchApi.sign(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int code = jsonObject.getInt("code");
                    jsonObject.getString("data");
                    String message = jsonObject.getString("message");

                    if (code == 200) {
                        TaskPresenter.this.view.onSignRefresh();
                    } else if (code == 300001) {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
