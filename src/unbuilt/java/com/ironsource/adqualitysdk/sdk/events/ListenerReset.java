/*
 * Completes a ReportSession's start: it marks the session initialized, runs the primary task if
 * there is one, then runs each task in list A and then each task in list B. List A is emptied
 * after its run, while list B is kept.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerReset extends Task3 {

    public ServiceLocator.ReportSession owner;

    public ListenerReset(ServiceLocator.ReportSession reportSession) {
        this.owner = reportSession;
    }

    @Override
    public final void run() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Initialization is flagged first, so the tasks run below already see the session as
        // initialized.
        this.owner.setInitialized(true);
        if (ServiceLocator.ReportSession.getPrimary(this.owner) != null) {
            ServiceLocator.ReportSession.getPrimary(this.owner).execute();
        }

        // Iterating over a copy lets a task change the list without a
        // ConcurrentModificationException; tasks added during the loop are not run in this pass.
        for (Iterator iterator = new ArrayList<>(ServiceLocator.ReportSession.getListenersA(this.owner)).iterator(); iterator.hasNext();) {
            ReflectiveTask task = (ReflectiveTask) iterator.next();
            task.execute();
        }

        // Only list A is cleared, so the tasks in B would run again if this task ran a second
        // time.
        ServiceLocator.ReportSession.getListenersA(this.owner).clear();
        for (Iterator iterator = new ArrayList<>(ServiceLocator.ReportSession.getListenersB(this.owner)).iterator(); iterator.hasNext();) {
            ReflectiveTask task = (ReflectiveTask) iterator.next();
            task.execute();
        }
    }
}
