/*
 * Implements the connect-mic user row binding. It maps the inflated layout into a ten-slot view
 * array, hands the widgets to the base class, and applies the current user lazily. setUser and
 * invalidateAll only set bits in pendingFlags under the object's lock and then ask for a rebind.
 * executeBindings later takes and clears those bits, reads the user's status and name once, and
 * updates the status views and the name text. Every access to pendingFlags is synchronized, so a
 * bit set while a bind is running survives into the next pass.
 */
package com.zenvetia.applogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvetia.applogic.pushlive.PushLiveLinkMicUserDataObject;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.ViewIds;

public class AdapterPushLiveLinkmicBindingImpl extends AdapterPushLiveLinkmicBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.layout_avatar, 6);
        sViewsWithIds.put(ViewIds.iv_avatar, 7);
        sViewsWithIds.put(ViewIds.barrier, 8);
        sViewsWithIds.put(ViewIds.view_measure, 9);
    }

    /**
     * Slot 0 of the mapped array, kept so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // Dirty flags: 0x1 when the user changes, 0x2 when everything is invalidated
    private long pendingFlags = -1L;

    /**
     * Ten is the slot count of the view array, matching indices 0 to 9 read by the private
     * constructor.
     */
    public AdapterPushLiveLinkmicBindingImpl(@Nullable DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView,
                mapBindings(component, rootView, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUser(@Nullable PushLiveLinkMicUserDataObject user) {
        // The field is written before the flag is raised, so a rebind caused by that flag always
        // sees this user.
        this.user = user;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // Listeners on the user property are told first. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BindingIds.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a concurrent setUser sets a fresh bit that
            // is kept for the next pass.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }

        Integer bindValueToInt = null;
        PushLiveLinkMicUserDataObject user = this.user;
        int unboxLocalVariable = 0;
        boolean oldUserConnectMicStatus0 = false;
        boolean oldUserConnectMicStatus1 = false;
        String userUserName = null;
        boolean oldUserConnectMicStatus2 = false;

        // The mask 0x3 covers both the user bit and the invalidate-all bit, so either one
        // reapplies every view.
        if ((pendingFlags & 0x3L) != 0) {

            // read user.connectMicStatus and user.userName
            if (user != null) {
                // A null user leaves bindValueToInt null, and safeUnbox turns null into 0. A
                // missing user or status is therefore handled like status 0.
                bindValueToInt = user.getConnectMicStatus();
            }
            if (user != null) {
                userUserName = user.getUserName();
            }

            // read ViewDataBinding.safeUnbox(user.connectMicStatus)
            unboxLocalVariable = ViewDataBinding.safeUnbox(bindValueToInt);
        }
        // Example: status 2 makes only the ==2 flag true, so only micStatusBadge receives true; a
        // status of 3 makes all three flags false.
        if ((pendingFlags & 0x3L) != 0) {

            // read ViewDataBinding.safeUnbox(user.connectMicStatus) == 1
            oldUserConnectMicStatus1 = (unboxLocalVariable) == (1);

            // read ViewDataBinding.safeUnbox(user.connectMicStatus) == 2
            oldUserConnectMicStatus2 = (unboxLocalVariable) == (2);

            // read ViewDataBinding.safeUnbox(user.connectMicStatus) == 0
            oldUserConnectMicStatus0 = (unboxLocalVariable) == (0);
        }

        if ((pendingFlags & 0x3L) != 0) {
            // micStatusText and micStatusLabel share the status-0 flag, so they always receive the
            // same value. micStatusBadge follows status 2 and micOnlineText follows status 1.
            BindingAdapters.setVisible(this.micStatusText, oldUserConnectMicStatus0);

            BindingAdapters.setVisible(this.micStatusBadge, oldUserConnectMicStatus2);

            BindingAdapters.setVisible(this.micStatusLabel, oldUserConnectMicStatus0);

            BindingAdapters.setVisible(this.micOnlineText, oldUserConnectMicStatus1);

            // With a null user, userUserName stays null and is passed to setText as is.
            TextViewBindingAdapter.setText(this.userNameText, userUserName);
        }
    }

    private AdapterPushLiveLinkmicBindingImpl(DataBindingComponent component, View root,
            final Object[] bindings) {
        // Array slots map as follows: 1 is micOnlineText, 2 micStatusLabel, 3 micStatusText, 4
        // micStatusBadge and 5 userNameText. Slots 6 to 9 match the static id table, and 0 is the
        // root.
        super(component, root, 0,
                (Barrier) bindings[8]
                , (ImageView) bindings[7]
                , (RoundCornerLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (View) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that let mapBindings find these views,
        // leaving the tags free for other uses.
        this.rootLayout.setTag(null);
        this.micStatusText.setTag(null);
        this.micStatusBadge.setTag(null);
        this.micStatusLabel.setTag(null);
        this.micOnlineText.setTag(null);
        this.userNameText.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then replaces the -1
        // start value with the invalidate bit and requests the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending user bit, which loses nothing because 0x2 already
            // rebinds every view.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit is set, including the -1 start value before the
            // constructor calls invalidateAll.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the user variable is recognised; any other id returns false so the caller knows
        // nothing was set. A value that is not a PushLiveLinkMicUserDataObject fails the cast
        // here.
        if (BindingIds.user == variableId) {
            setUser((PushLiveLinkMicUserDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
