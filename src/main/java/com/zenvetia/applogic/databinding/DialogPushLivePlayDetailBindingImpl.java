/*
 * Binds a LiveScheduleDataObject to the play-detail dialog layout. The constructor maps the
 * inflated views into a 29-slot array, hands most of them to the parent binding and schedules a
 * first full bind. setScheduleData stores the object, sets dirty bit 0x1 and asks for a rebind.
 * Later, executeBindings takes and clears the dirty flags under the object's lock, reads the
 * schedule's fields once, derives the title, labels and visibility, and writes them into the views
 * in one pass. mDirtyFlags is the only state shared between the setters and the bind, and each
 * access to it is synchronized on this.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.StringIds;
import app.res3.ViewIds;

public class DialogPushLivePlayDetailBindingImpl extends DialogPushLivePlayDetailBinding  {

    /**
     * There are no included layouts, so mapping fills slots only for tagged views and for the ids
     * listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed id gets a fixed slot from 13 to 28 in the bindings array. The lower slots 0
        // to 12 hold the root and the 13 views with bound expressions, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 13);
        sViewsWithIds.put(ViewIds.tv_content, 14);
        sViewsWithIds.put(ViewIds.layout_countdown, 15);
        sViewsWithIds.put(ViewIds.tv_hours, 16);
        sViewsWithIds.put(ViewIds.tv_minutes, 17);
        sViewsWithIds.put(ViewIds.tv_seconds, 18);
        sViewsWithIds.put(ViewIds.tv_start_time_title, 19);
        sViewsWithIds.put(ViewIds.tv_cover_title, 20);
        sViewsWithIds.put(ViewIds.iv_cover, 21);
        sViewsWithIds.put(ViewIds.tv_teacher_title, 22);
        sViewsWithIds.put(ViewIds.service_info_space, 23);
        sViewsWithIds.put(ViewIds.on_list_layout, 24);
        sViewsWithIds.put(ViewIds.line1, 25);
        sViewsWithIds.put(ViewIds.tv_start, 26);
        sViewsWithIds.put(ViewIds.tv_share, 27);
        sViewsWithIds.put(ViewIds.tv_delete, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4 has no public field in the parent binding. It is kept here because executeBindings
     * writes the lecturer name into it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // 0x1: scheduleData changed, 0x2: full rebind; higher bits pick the branches taken
    private long mDirtyFlags = -1L;

    public DialogPushLivePlayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 29 slots, indexes 0 to 28, which covers
        // the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogPushLivePlayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order the parent constructor declares its fields. The local
        // field count of 0 means no observable fields are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            );
        // The tags of the 13 bound views are cleared once they have been mapped.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tv1.setTag(null);
        this.tv4.setTag(null);
        this.tv3.setTag(null);
        this.tvExpireTime.setTag(null);
        this.tvExpireTime1.setTag(null);
        this.tvStatus.setTag(null);
        this.tvStatus1.setTag(null);
        this.tvStudyTitle.setTag(null);
        this.tvStudyTitle1.setTag(null);
        this.tvTime.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // full bind, after every view field is in place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing replaces the initial -1. Because
                // executeBindings tests mask 0x3, this bit alone recomputes every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed. The branch bits that executeBindings adds go
            // only into its local copy, never into this field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the scheduleData variable is recognised. Any other id returns false and changes
        // nothing.
        if (BindingIds.scheduleData == variableId) {
            setScheduleData((com.zenvetia.applogic.pushlive.LiveScheduleDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleData(@Nullable com.zenvetia.applogic.pushlive.LiveScheduleDataObject ScheduleData) {
        // The field is assigned before the dirty bit is set, so a bind that sees bit 0x1 also sees
        // the new object. The views change only when executeBindings runs.
        this.mScheduleData = ScheduleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.scheduleData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification marks anything dirty.
        // Views update only through setScheduleData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A setter that runs during this bind
        // therefore sets its bit for the next pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer scheduleDataSupportPlayBack = null;
        com.zenvetia.applogic.pushlive.ScheduleClassTypeEnum scheduleDataParseTypeEnum = null;
        java.lang.String tvStatus1AndroidStringDialogPushLivePlayDetailYesTvStatus1AndroidStringDialogPushLivePlayDetailNo = null;
        java.lang.String scheduleDataStartTimeText = null;
        java.lang.String scheduleDataSkuName = null;
        java.lang.String scheduleDataExpireTimeText = null;
        java.lang.String scheduleDataCourseName = null;
        java.lang.String scheduleDataLecturerName = null;
        // The object is read once into a local, so every value in this pass comes from the same
        // instance.
        com.zenvetia.applogic.pushlive.LiveScheduleDataObject scheduleData = mScheduleData;
        boolean scheduleDataSupportPlayBackInt1 = false;
        java.lang.String scheduleDataLiveName = null;
        boolean scheduleDataParseTypeEnumPAY = false;
        boolean scheduleDataParseTypeEnumPUBLIC = false;
        java.lang.String tvStudyTitleAndroidResourcesGetResourcesGetString = null;

        // Everything is recomputed when the data changed (0x1) or a full rebind was requested
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With null data every read stays null. parseTypeEnum is null, so both the PAY and
                // PUBLIC tests are false, and safeUnbox turns a null supportPlayBack into 0, so
                // the playback test is false too.
                if (scheduleData != null) {
                    // read scheduleData.startTimeText
                    scheduleDataStartTimeText = scheduleData.getStartTimeText();
                    // read scheduleData.parseTypeEnum()
                    scheduleDataParseTypeEnum = scheduleData.parseTypeEnum();
                    // read scheduleData.skuName
                    scheduleDataSkuName = scheduleData.getSkuName();
                    // read scheduleData.expireTimeText
                    scheduleDataExpireTimeText = scheduleData.getExpireTimeText();
                    // read scheduleData.lecturerName
                    scheduleDataLecturerName = scheduleData.getLecturerName();
                    // read scheduleData.supportPlayBack
                    scheduleDataSupportPlayBack = scheduleData.getSupportPlayBack();
                }


                // read scheduleData.parseTypeEnum() == ScheduleClassTypeEnum.PAY
                scheduleDataParseTypeEnumPAY = (scheduleDataParseTypeEnum) == (com.zenvetia.applogic.pushlive.ScheduleClassTypeEnum.PAY);
                // read scheduleData.parseTypeEnum() == ScheduleClassTypeEnum.PUBLIC
                scheduleDataParseTypeEnumPUBLIC = (scheduleDataParseTypeEnum) == (com.zenvetia.applogic.pushlive.ScheduleClassTypeEnum.PUBLIC);
                // read safeUnbox(scheduleData.supportPlayBack) == 1
                scheduleDataSupportPlayBackInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(scheduleDataSupportPlayBack)) == (1);
            // Bit 0x8 or 0x4 picks which name getter runs below. For a PAY schedule only
            // getCourseName is called; for any other type, or null data, only getLiveName is
            // reached.
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleDataParseTypeEnumPAY) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleDataParseTypeEnumPUBLIC) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read scheduleData.parseTypeEnum() == ScheduleClassTypeEnum.PUBLIC ? room_name : course_name
                tvStudyTitleAndroidResourcesGetResourcesGetString = scheduleDataParseTypeEnumPUBLIC ? tvStudyTitle1.getResources().getString(StringIds.room_name) : tvStudyTitle1.getResources().getString(StringIds.course_name);
            if((dirtyFlags & 0x3L) != 0) {
                if(scheduleDataSupportPlayBackInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(scheduleData.supportPlayBack) == 1 ? dialog_push_live_play_detail_yes : dialog_push_live_play_detail_no
                tvStatus1AndroidStringDialogPushLivePlayDetailYesTvStatus1AndroidStringDialogPushLivePlayDetailNo = scheduleDataSupportPlayBackInt1 ?
                tvStatus.getResources().getString(StringIds.dialog_push_live_play_detail_yes) :
                tvStatus.getResources().getString(StringIds.dialog_push_live_play_detail_no);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (scheduleData != null) {
                    // read scheduleData.courseName
                    scheduleDataCourseName = scheduleData.getCourseName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (scheduleData != null) {
                    // read scheduleData.liveName
                    scheduleDataLiveName = scheduleData.getLiveName();
                }
        }
        // scheduleDataLiveName is reused to hold the chosen title. Example: a PAY schedule with
        // course name A yields A. Any other type yields its live name, and null data yields null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read scheduleData.parseTypeEnum() == ScheduleClassTypeEnum.PAY ? scheduleData.courseName : scheduleData.liveName
                scheduleDataLiveName = scheduleDataParseTypeEnumPAY ? scheduleDataCourseName : scheduleDataLiveName;
        }
        // All views are written together from the derived values. Lecturer, SKU name, expiry text,
        // status text, study title and start time are set for every type. The visibility of
        // imageView, tv1, tv3, tv4 and the expiry and status views follows the PUBLIC test.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(this.imageView, scheduleDataParseTypeEnumPUBLIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, scheduleDataLecturerName);
            BindingAdapters.setVisible(this.tv1, scheduleDataParseTypeEnumPUBLIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, scheduleDataSkuName);
            BindingAdapters.setVisible(this.tv4, scheduleDataParseTypeEnumPUBLIC);
            BindingAdapters.setVisible(this.tv3, scheduleDataParseTypeEnumPUBLIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpireTime, scheduleDataExpireTimeText);
            BindingAdapters.setVisible(this.tvExpireTime, scheduleDataParseTypeEnumPUBLIC);
            BindingAdapters.setVisible(this.tvExpireTime1, scheduleDataParseTypeEnumPUBLIC);
            // The status text is the yes string only when supportPlayBack unboxes to exactly 1.
            // For example, 0, 2 or null all give the no string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatus1AndroidStringDialogPushLivePlayDetailYesTvStatus1AndroidStringDialogPushLivePlayDetailNo);
            BindingAdapters.setVisible(this.tvStatus, scheduleDataParseTypeEnumPUBLIC);
            BindingAdapters.setVisible(this.tvStatus1, scheduleDataParseTypeEnumPUBLIC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyTitle, scheduleDataLiveName);
            // The label above the title reads room_name for a PUBLIC schedule and course_name for
            // any other type, including null data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudyTitle1, tvStudyTitleAndroidResourcesGetResourcesGetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, scheduleDataStartTimeText);
        }
    }
}
