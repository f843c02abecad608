/*
 * Callback contract for ApiRequest: convertResponse turns the raw response into a body, then
 * exactly one of onSuccess or onError runs. onError does nothing unless overridden.
 */
package androidx.base;

import java.io.*;
import okhttp3.*;

public abstract class HttpCallback {
 public void onError(ApiResponse response) {
 }

 public abstract void onSuccess(ApiResponse response);

 public abstract Object convertResponse(Response response) throws IOException;
}
