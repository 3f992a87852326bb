/*
 * Adapts UsageAggregator's active and inactive notifications to one of three targets, selected by
 * kind. For an endpoint it reports the in-use change to its channel's usage aggregator; for a
 * channel it calls activate or deactivate; for a wire transport it sets the usage listener's
 * in-use flag. The target is cast according to kind, so a target whose type does not match its
 * kind fails with ClassCastException.
 */
package net.renvanix;

import aggregation.UsageAggregator;

import net.core.Identifiable;
import net.wire.WireTransport;

public final class TransportStateTask extends UsageAggregator {
    // Selects how the target is notified: 0 endpoint, 1 channel, otherwise wire transport.
    public int kind;
    public final Identifiable target;

    public TransportStateTask(Identifiable target, int kind) {
        super(7);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActive() {
        int kind = this.kind;
        Identifiable target = this.target;
        switch (kind) {
            case 0:
                {
                    ConnectionEndpoint transport = (ConnectionEndpoint) target;
                    ((EndpointCallback) transport.callback.delegate).channel.usageAggregator.updateState(transport, true);
                    return;
                }
            case 1:
                ((ClientChannel) target).activate();
                return;
            default:
                ((WireTransport) target).usageListener.setInUse(true);
                return;
        }
    }

    @Override
    public final void onInactive() {
        int kind = this.kind;
        Identifiable target = this.target;
        switch (kind) {
            case 0:
                {
                    ConnectionEndpoint transport = (ConnectionEndpoint) target;
                    ((EndpointCallback) transport.callback.delegate).channel.usageAggregator.updateState(transport, false);
                    return;
                }
            case 1:
                {
                    ClientChannel transport = (ClientChannel) target;
                    // Deactivation is skipped once the channel's shuttingDown flag is set, while
                    // activation in onActive has no such check.
                    if (!transport.shuttingDown.get()) {
                        transport.deactivate();
                    }
                    return;
                }
            default:
                ((WireTransport) target).usageListener.setInUse(false);
                return;
        }
    }

    /**
     * Channel form of the two-argument constructor, with kind fixed to 1.
     */
    public TransportStateTask(ClientChannel transport) {
        this(transport, 1);
        kind = 1;
    }
}
