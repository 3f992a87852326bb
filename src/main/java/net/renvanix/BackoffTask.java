/*
 * A Runnable that carries out one of three deferred actions on a ConnectionEndpoint, chosen by
 * kind: end a reconnect backoff, start connecting on request, or finish termination. Cases 0 and 1
 * set the state to CONNECTING and then call startConnecting, in that order. The default case
 * unlinks the endpoint from its channel.
 */
package net.renvanix;

import net.core.ConnectivityState;
import net.core.Identifiable;

public final class BackoffTask implements Runnable {
    public final int kind;
    public final ConnectionEndpoint owner;

    public BackoffTask(ConnectionEndpoint owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ConnectivityState state = ConnectivityState.CONNECTING;
        switch (kind) {
            case 0:
                {
                    ConnectionEndpoint transport = owner;
                    transport.reconnectTask = null;
                    transport.logger.log(2, "CONNECTING after backoff");
                    ConnectionEndpoint.setState(transport, state);
                    ConnectionEndpoint.startConnecting(transport);
                    return;
                }
            case 1:
                // A connect request is honoured only from IDLE; in any other state, such as
                // CONNECTING, nothing happens.
                if (owner.stateInfo.state == ConnectivityState.IDLE) {
                    owner.logger.log(2, "CONNECTING as requested");
                    ConnectionEndpoint.setState(owner, state);
                    ConnectionEndpoint.startConnecting(owner);
                }
                return;
            default:
                {
                    ConnectionEndpoint transport = owner;
                    transport.logger.log(2, "Terminated");
                    // The endpoint is removed from the channel's endpoint collection and from its
                    // registry under its log id, and checkTerminated then runs on the channel once
                    // the endpoint is gone.
                    EndpointCallback channel = (EndpointCallback) transport.callback.delegate;
                    channel.channel.endpoints.remove(transport);
                    Identifiable removed = (Identifiable) channel.channel.registry.entries.remove(Long.valueOf(transport.getLogId().id));
                    ClientChannel.checkTerminated(channel.channel);
                    return;
                }
        }
    }
}
