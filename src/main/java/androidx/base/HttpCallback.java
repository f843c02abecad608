package androidx.base;

import java.io.IOException;
import okhttp3.Response;

public abstract class HttpCallback {
 public void onError(ApiResponse response) {
 }

 public abstract void onSuccess(ApiResponse response);

 public abstract Object convertResponse(Response response) throws IOException;
}
