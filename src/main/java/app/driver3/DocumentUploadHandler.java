/*
 * Handles a chosen file Uri for a driver document upload. invoke requires a selected document
 * type, a Uri, a driver id and loaded registration data. If all four are present, it sets
 * uploadInProgress and uploadSucceeded to true, builds an upload action that holds every captured
 * state holder, and passes that action with the scope to N_2.o. Otherwise it clears the uploading
 * flag and the selected document type. The two constructors fix kind, which chooses between
 * DocumentUploadLambda with a HapticFeedback and DriverDocumentUploadAction with an extra
 * MutableState.
 */
package app.driver3;

import android.content.Context;
import android.net.Uri;

import app.driver.ui.DriverScreens;
import app.driver2.DriverDocumentUploader;
import app.driver2.DriverRegistrationRepository;
import app.ui.common.AppUiUtils;
import com.seltetix.core.models.DriverDocumentType;
import com.seltetix.core.models.DriverRegistrationData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlinx.coroutines.CoroutineScope;
import O7.N_2;

public final class DocumentUploadHandler implements Function1 {

    /**
     * Set to 0 or 1 by whichever constructor is used; 1 runs case 1 and 0 runs the default branch.
     */
    public final int kind;

    public final String driverId;

    public final CoroutineScope scope;

    /**
     * Holds the selected DriverDocumentType or null. invoke reads it first and sets it to null
     * when the checks fail.
     */
    public final MutableState documentType;

    /**
     * Holds DriverRegistrationData; a null value blocks the upload.
     */
    public final MutableState registrationData;

    public final MutableState uploadingState;

    public final MutableState uploadInProgress;

    public final MutableState uploadSucceeded;

    /**
     * The field named repository holds the DriverDocumentUploader, and uploader holds the
     * DriverRegistrationRepository. Both branches pass repository before context and uploader
     * after the Uri.
     */
    public final DriverDocumentUploader repository;

    public final Context context;

    public final DriverRegistrationRepository uploader;

    /**
     * This field holds a HapticFeedback (kind 0) or a MutableState (kind 1), depending on the constructor. invoke
     * casts it by kind, so the constructor and kind must match or the cast throws
     * ClassCastException.
     */
    public final Object cameraState;

    public final MutableState pendingState;

    /**
     * Builds the kind 1 handler. The eleventh argument becomes pendingState, and the twelfth, a
     * MutableState, becomes cameraState.
     */
    public DocumentUploadHandler(String str, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, DriverDocumentUploader driverDocumentUploader, Context context, DriverRegistrationRepository driverRegistrationRepository, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.driverId = str;
        this.scope = coroutineScope;
        this.documentType = mutableState;
        this.registrationData = mutableState2;
        this.uploadingState = mutableState3;
        this.uploadInProgress = mutableState4;
        this.uploadSucceeded = mutableState5;
        this.repository = driverDocumentUploader;
        this.context = context;
        this.uploader = driverRegistrationRepository;
        this.pendingState = mutableState6;
        this.cameraState = mutableState7;
    }

    /**
     * Builds the kind 0 handler. Here the HapticFeedback comes eleventh and becomes cameraState,
     * and the final MutableState becomes pendingState, the reverse of the other constructor's
     * order.
     */
    public DocumentUploadHandler(String str, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, DriverDocumentUploader driverDocumentUploader, Context context, DriverRegistrationRepository driverRegistrationRepository, HapticFeedback keyboardController, MutableState mutableState6) {
        this.kind = 0;
        this.driverId = str;
        this.scope = coroutineScope;
        this.documentType = mutableState;
        this.registrationData = mutableState2;
        this.uploadingState = mutableState3;
        this.uploadInProgress = mutableState4;
        this.uploadSucceeded = mutableState5;
        this.repository = driverDocumentUploader;
        this.context = context;
        this.uploader = driverRegistrationRepository;
        this.cameraState = keyboardController;
        this.pendingState = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A null Uri passes this cast; the check below then catches it and sends it to the reset
        // path.
        Uri uri = (Uri) obj;
        switch (i) {
            // Placed first in the source, but reached only when kind is not 1, so kind 0 runs
            // here.
            default:
                MutableState mutableState = this.documentType;
                DriverDocumentType driverDocumentType = (DriverDocumentType) mutableState.getValue();
                MutableState mutableState2 = this.uploadingState;
                // All four conditions must hold. For example, a selected type with a null driverId
                // still falls through to the reset below.
                if (driverDocumentType != null && uri != null) {
                    String str = this.driverId;
                    if (str != null) {
                        MutableState mutableState3 = this.registrationData;
                        if (((DriverRegistrationData) mutableState3.getValue()) != null) {
                            // uploadInProgress is set directly here, while the kind 1 branch goes
                            // through AppUiUtils.setUploadInProgress.
                            this.uploadInProgress.setValue(Boolean.TRUE);
                            DriverScreens.setUploadSucceeded(this.uploadSucceeded, true);
                            HapticFeedback keyboardController = (HapticFeedback) this.cameraState;
                            // The lambda receives both the state holders and the values read
                            // above; its last constructor argument is null, as in the kind 1
                            // branch.
                            DocumentUploadLambda documentUploadLambda = new DocumentUploadLambda(this.repository, this.context, str, driverDocumentType, uri, this.uploader, keyboardController, mutableState3, this.pendingState, this.uploadInProgress, this.uploadSucceeded, mutableState, mutableState2, null);
                            N_2.o(this.scope, null, null, documentUploadLambda, 3);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Missing type, file, driver id or registration data: reset the selection.
                DriverScreens.setUploadingState(mutableState2, false);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            // This mirrors the default branch, but uses the AppUiUtils setters and passes
            // cameraState on as a MutableState.
            case 1:
                MutableState mutableState7 = this.documentType;
                DriverDocumentType driverDocumentType2 = (DriverDocumentType) mutableState7.getValue();
                MutableState mutableState8 = this.uploadingState;
                if (driverDocumentType2 != null && uri != null) {
                    String str2 = this.driverId;
                    if (str2 != null) {
                        MutableState mutableState9 = this.registrationData;
                        if (((DriverRegistrationData) mutableState9.getValue()) != null) {
                            AppUiUtils.setUploadInProgress(this.uploadInProgress, true);
                            AppUiUtils.setUploadSucceeded(this.uploadSucceeded, true);
                            MutableState mutableState10 = (MutableState) this.cameraState;
                            // Here the document type is the first constructor argument, whereas
                            // DocumentUploadLambda takes it after the driver id; keep each class's
                            // own order.
                            DriverDocumentUploadAction driverDocumentUploadAction = new DriverDocumentUploadAction(driverDocumentType2, this.repository, this.context, str2, uri, this.uploader, mutableState9, this.pendingState, mutableState10, this.uploadInProgress, this.uploadSucceeded, mutableState7, mutableState8, null);
                            N_2.o(this.scope, null, null, driverDocumentUploadAction, 3);
                            return Unit.INSTANCE;
                        }
                    }
                }
                AppUiUtils.setUploadingState(mutableState8, false);
                mutableState7.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
