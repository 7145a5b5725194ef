/*
 * A Task3 that calls det() on its Connection when run; ResponseHandler queues one for each
 * connection after a 403 reply.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class FlushTask extends Task3 {

    public Connection connection;

    public FlushTask(Connection connection) {
        super();

        this.connection = connection;
    }

    @Override
    public final void run() {
        this.connection.det();
    }
}
