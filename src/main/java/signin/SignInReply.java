package signin;

public final class SignInReply {
    public final connection.ConnectionStatus connectionResult;
    public final com.google.android.gms.common.internal.f_2 accountResponse;

    public SignInReply(connection.ConnectionStatus connectionResult, com.google.android.gms.common.internal.f_2 accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
