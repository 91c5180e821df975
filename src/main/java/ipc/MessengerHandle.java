/*
 * Wraps a binder as a Messenger only after checking that its interface descriptor is
 * android.os.IMessenger, so a binder of another kind fails at once.
 */
package ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerHandle {
    public final Messenger messenger;

    public MessengerHandle(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        // A plain Binder has a null descriptor, which gives "Invalid interface descriptor: null".
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        messenger = new Messenger(binder);
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }
}
