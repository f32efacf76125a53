package transfer;

import app.annotation3.q_2;

public final class  ReceiveMessageQueue extends CommandQueueManager{
    public ReceiveMessageQueue(@q_2 String queueName) {
        super(queueName);
    }

    /**
     * Adds no behaviour: this override only delegates to CommandQueueManager.
     */
    @Override
    public boolean sendNextCommand() {
        return super.sendNextCommand();
    }

}
