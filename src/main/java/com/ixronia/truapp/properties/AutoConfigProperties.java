/*
 * Stores which of two view ids, the automatic option or the default option, is chosen for a
 * setting, and runs that constant's on or off task when the choice changes. Each constant keys its
 * stored choice in the stash by its string id. turnTo saves the new choice first, then compares it
 * with the automatic option to pick the task. For AUTO_APN the on task queues the APN job and
 * enables the APN receiver, and the off task disables that receiver.
 */
package com.ixronia.truapp.properties;

import com.ixronia.truapp.R;
import com.ixronia.truapp.properties.tasks.SwitchOffApnTask;
import com.ixronia.truapp.properties.tasks.SwitchOnApnTask;
import com.ixronia.truapp.properties.tasks.Task;
import com.ixronia.truapp.services.stash.StashFactory;
import com.ixronia.truapp.ui.activities.MainActivity;

public enum  AutoConfigProperties {
    /**
     * The default state is R.id.automatic, so the automatic option counts as chosen until
     * something else is stored.
     */
    AUTO_APN("SET_APN", R.id.automatic, R.id.default_option, R.id.automatic, new SwitchOnApnTask(), new SwitchOffApnTask());

    private final String id;
    private int automatic;
    private int defaultOption;
    private final Task setOnTask;
    private final Task setOffTask;
    private final int defaultState;

    AutoConfigProperties(String id, int automatic, int defaultOption, int defaultState, Task setOnTask, Task setOffTask)
    {
        this.id = id;
        this.automatic = automatic;
        this.defaultOption = defaultOption;
        this.defaultState = defaultState;
        this.setOnTask = setOnTask;
        this.setOffTask = setOffTask;
    }

    public int getCheckedId()
    {
        // Reads the choice stored under this constant's string id, passing defaultState as the
        // fallback value.
        return StashFactory.getStash().get(id, this.defaultState);
    }

    public void turnTo(int id)
    {
        // The parameter shadows the field: this.id is the stash key and id is the chosen option
        // stored under it, saved before either task runs.
        StashFactory.getStash().put(this.id, id);

        // Only the automatic option runs the on task; any other id, including the default option,
        // runs the off task.
        if (id == getTitleKey()) {
            this.setOnTask.execute(MainActivity.getContext());
        } else {
            this.setOffTask.execute(MainActivity.getContext());
        }
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the automatic option's id, which turnTo also uses as its switch-on value.
     */
    public int getTitleKey()
    {
        return this.automatic;
    }

    public int getDescriptionKey()
    {
        return defaultOption;
    }
}
