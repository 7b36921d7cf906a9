/*
 * Stages of a driver's flow, loading and login through to main.
 */
package app.driver3;

public enum DriverFlowState {

    loading,
    login,
    otp,
    whatsappSignUp,
    resumeRegistration,
    pendingApproval,
    suspended,
    main
}
