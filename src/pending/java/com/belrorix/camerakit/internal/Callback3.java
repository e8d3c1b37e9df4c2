package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface Callback3 {
    void onFailure(Call call, IOException e);
    void onResponse(Call call, Response response) throws IOException;
}
