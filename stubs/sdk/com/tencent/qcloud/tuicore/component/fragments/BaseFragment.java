// Stand-in for TUIKit's tuicore (not served): the kit's base fragment.
package com.tencent.qcloud.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
