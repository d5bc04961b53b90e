// Stand-in for the payment SDK's 3-D Secure workflow listener (a billing service, not served).
package com.zentero.mobile.connect.provider;

import android.app.Activity;
import com.zentero.mobile.connect.provider.threeds.v2.model.ThreeDSConfig;

public interface ThreeDSWorkflowListener {
    Activity onThreeDSChallengeRequired();

    ThreeDSConfig onThreeDSConfigRequired();
}
