// Stand-in for the JPush SDK (not served): the answer of a push turn-on / turn-off.
package cn.jpush.android.ups;

public class TokenResult {
    private final String token;
    private final int actionType;
    private final int returnCode;

    public TokenResult(String token, int actionType, int returnCode) {
        this.token = token;
        this.actionType = actionType;
        this.returnCode = returnCode;
    }

    @Override
    public String toString() {
        return "TokenResult{token='" + token + "', actionType=" + actionType + ", returnCode=" + returnCode + "}";
    }
}
