// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest) and its Builder: keeps the test devices it is given as its payload.
package admob;

import java.util.ArrayList;
import java.util.List;

public class LoadRequest {
    public final List<String> payload;

    LoadRequest(List<String> testDevices) {
        this.payload = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public LoadRequest build() {
            return new LoadRequest(testDevices);
        }
    }
}
