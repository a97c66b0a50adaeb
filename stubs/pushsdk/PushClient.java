// Stand-in for a push-messaging SDK's client (its singleton and init call): keeps what it is given; nothing is sent or received.
package pushsdk;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public Context context;
    public String appKey;
    public Object senderId;
    public Object handler;

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, Object senderId, Object handler) {
        this.context = context;
        this.appKey = appKey;
        this.senderId = senderId;
        this.handler = handler;
    }
}
