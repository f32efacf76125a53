/*
 * A named CommandQueueManager subclass. It passes its name to the superclass and leaves
 * sendNextCommand's behaviour unchanged.
 */
package transfer;

import org.jetbrains.annotations.NotNull;

public final class  ReceiveMessageQueue extends CommandQueueManager{
    public ReceiveMessageQueue(@NotNull String queueName) {
        super(queueName);
    }

    @Override
    public boolean sendNextCommand() {
        return super.sendNextCommand();
    }

}
