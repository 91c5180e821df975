/*
 * Pairs the sign-in ConnectionStatus with the account resolution response; SignInTest leaves the
 * response null when the outer status itself fails, such as code 7.
 */
package signin;

public final class SignInReply {
    public final connection.ConnectionStatus connectionResult;
    public final com.google.android.gms.common.internal.ResolveAccountResponse accountResponse;

    public SignInReply(connection.ConnectionStatus connectionResult, com.google.android.gms.common.internal.ResolveAccountResponse accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
