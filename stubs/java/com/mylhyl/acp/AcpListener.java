package com.mylhyl.acp;

/*
 * Stand-in for Acp's AcpListener: the result of a run-time permission request.
 */

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
