// Local stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * A storage task: its state, its outcome and the success and failure listeners.
 * Listeners run on the main thread unless an executor is given, also when added after the task
 * has finished.
 */
public abstract class StorageTask {
    private final TaskCompletionSource<Object> outcome = new TaskCompletionSource<>();
    private int state = 1;
    public final Listeners successListeners = new Listeners(true);
    public final Listeners failureListeners = new Listeners(false);

    /** Moves a task that has not started yet to the given state; false once it has been started. */
    public synchronized boolean tryChangeState(int state, boolean user) {
        // Firebase's task allows a set of moves between its states and later moves to success or
        // failure; in this stub only the first move out of the starting state succeeds, and
        // finishing the task never changes state.
        if (this.state != 1) {
            return false;
        }
        this.state = state;
        return true;
    }

    /** Runs the task's work and completes it with the result or the failure. */
    public static void runAndComplete(StorageTask task) {
        try {
            task.outcome.setResult(task.run());
        } catch (Exception e) {
            task.outcome.setException(e);
        }
    }

    /** The task's work; returns the success result. */
    protected abstract Object run() throws Exception;

    public class Listeners {
        private final boolean success;

        Listeners(boolean success) {
            this.success = success;
        }

        @SuppressWarnings("unchecked")
        public void add(Activity activity, Executor executor, Object listener) {
            Task<Object> task = outcome.getTask();
            if (success) {
                OnSuccessListener<Object> l = (OnSuccessListener<Object>) listener;
                if (executor != null) {
                    task.addOnSuccessListener(executor, l);
                } else if (activity != null) {
                    task.addOnSuccessListener(activity, l);
                } else {
                    task.addOnSuccessListener(l);
                }
            } else {
                OnFailureListener l = (OnFailureListener) listener;
                if (executor != null) {
                    task.addOnFailureListener(executor, l);
                } else if (activity != null) {
                    task.addOnFailureListener(activity, l);
                } else {
                    task.addOnFailureListener(l);
                }
            }
        }
    }
}
