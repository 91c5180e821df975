/*
 * Drives a SignInReply through a MessageTask of kind 5 into a SignInCoordinator and checks what
 * reaches the ServiceConnector. A reply holds an outer ConnectionStatus and a
 * ResolveAccountResponse with a binder and an account status; the tests expect success only with
 * both statuses 0, a binder and scopes, and otherwise a failure code on the connector.
 */
package clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.ResolveAccountResponse;

import connection.ConnectionStatus;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import signin.SignInReply;
import standin.PlayServicesClient;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Set<String> scopes = Set.of("email");

    /**
     * The outer status is always 0 here; only the account status and the binder vary.
     */
    private static SignInReply reply(int accountStatus, IBinder binder) {
        return new SignInReply(new ConnectionStatus(0), new ResolveAccountResponse(binder, new ConnectionStatus(accountStatus)));
    }

    private static ServiceConnector signIn(SignInReply reply, Set scopes, boolean connected) {
        ServiceConnector connector = new ServiceConnector(new PlayServicesClient());
        connector.connected = connected;
        PlayServicesClient signInClient = new PlayServicesClient();
        // The sign-in client given to the coordinator is expected to end disconnected, whatever
        // the outcome.
        new billing.task.MessageTask(reply, 5, new SignInCoordinator(connector, scopes, signInClient)).run();
        assertFalse(signInClient.connected);
        return connector;
    }

    @Test
    public void signInHandsTheAccessorAndScopesToTheConnector() {
        Binder binder = new Binder();
        // attachInterface lets the accessor be found on the binder under
        // IAccountAccessor.DESCRIPTOR, so the same object comes back out of sign-in.
        IAccountAccessor local = () -> binder;
        binder.attachInterface(local, IAccountAccessor.DESCRIPTOR);

        // Connected: the accessor and scopes reach the client itself. Not connected: only the
        // connector keeps the accessor, and the client gets nothing.
        PlayServicesClient client = (PlayServicesClient) signIn(reply(0, binder), scopes, true).client;
        assertSame(local, client.accessor);
        assertSame(scopes, client.scopes);
        ServiceConnector notConnected = signIn(reply(0, binder), scopes, false);
        assertSame(local, notConnected.accessor);
        assertNull(((PlayServicesClient) notConnected.client).accessor);
    }

    @Test
    public void failedSignInFailsTheConnector() {
        // A missing binder or missing scopes gives code 4; a failing account status or outer
        // status is passed on unchanged.
        assertEquals(4, signIn(reply(0, null), scopes, true).failure.errorCode);
        assertEquals(4, signIn(reply(0, new Binder()), null, true).failure.errorCode);
        assertEquals(8, signIn(reply(8, new Binder()), scopes, true).failure.errorCode);
        assertEquals(7, signIn(new SignInReply(new ConnectionStatus(7), null), scopes, true).failure.errorCode);

        // Only two GoogleApiManager lines are expected for the four failures, and the first
        // SignInCoordinator line names account status 8.
        assertEquals(2, ShadowLog.getLogsForTag("GoogleApiManager").size());
        assertEquals("Sign-in succeeded with resolve account failure: ConnectionStatus{errorCode=8}",
                ShadowLog.getLogsForTag("SignInCoordinator").get(0).msg);
    }
}
