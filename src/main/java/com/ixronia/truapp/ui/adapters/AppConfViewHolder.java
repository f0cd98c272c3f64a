/*
 * Holds one settings row for one AutoConfigProperties constant: a title, a description, a switch
 * and a button. setData fills in the texts and enables both controls only when StoreMessage has no
 * message. setListeners then sends switch changes to the property's turnTo and button clicks to an
 * ApnService work request.
 */
package com.ixronia.truapp.ui.adapters;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.ixronia.truapp.R;
import com.ixronia.truapp.permissions.StoreMessage;
import com.ixronia.truapp.properties.AutoConfigProperties;
import com.ixronia.truapp.services.apn.ApnService;
import com.ixronia.truapp.ui.activities.MainActivity;

class AppConfViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Taken from the row view so that strings can be looked up by resource name.
     */
    Resources resources;
    private TextView title;
    private TextView description;
    private Switch confSwitch;
    private Button confButton;
    private AutoConfigProperties property;

    public AppConfViewHolder(View view) {
        super(view);
        resources = view.getResources();
        title = view.findViewById(R.id.config_item_title);
        description = view.findViewById(R.id.config_item_descrition);
        confSwitch = view.findViewById(R.id.switch_config_item);
        confButton = view.findViewById(R.id.button_config_item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked passes the title key and unchecked passes the description key, so these two view
        // ids serve as the on and off values for turnTo.
        property.turnTo(isChecked ? property.getTitleKey() : property.getDescriptionKey());
    }

    @Override
    public void onClick(View view) {

        // Uses MainActivity's application context, and the work is enqueued with RESPONSE set to
        // true.
        Intent i = new Intent(MainActivity.getContext(), ApnService.class);
        i.putExtra(ApnService.RESPONSE, true);
        ApnService.enqueueWork(MainActivity.getContext(), i);

    }

    public void setData(AutoConfigProperties property) {
        // getTitleKey and getDescriptionKey are view ids; each shows the string of the same name.
        this.title.setText(getString(property.getTitleKey()));
        this.description.setText(getString(property.getDescriptionKey()));
        this.confSwitch.setEnabled(!StoreMessage.hasMessage());
        this.confButton.setEnabled(!StoreMessage.hasMessage());
        this.property = property;
    }

    private String getString(int id) {
        // Maps an id to the string resource with the same entry name in the same package; for
        // example, an id whose entry name is foo resolves to R.string.foo. If no such string
        // exists, getIdentifier returns 0 and getString then throws.
        return resources.getString(resources.getIdentifier(resources.getResourceEntryName(id),
                "string", resources.getResourcePackageName(id)));
    }

    public void setListeners() {
        confSwitch.setOnCheckedChangeListener(this);
        confButton.setOnClickListener(this);
    }
}
