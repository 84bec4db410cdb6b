/*
 * Maps Android layout resource ids and view tags to data-binding classes for forty layouts of this
 * module. A caller passes a root view and an R.layout id to getDataBinder. The id is translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number, which picks a switch case. The
 * view's tag must then equal that layout's "layout/<name>_0" string before the matching
 * *BindingImpl is built. getLayoutId goes the other way, from such a tag string back to the
 * R.layout id, and convertBrIdToString turns binding-variable ids into names. Lookups this class
 * answers with null or 0 can go to the mappers returned from collectDependencies; all its tables
 * are static and filled once in static initializers.
 */
package com.cr.nxjyz_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cr.nxjyz_android.databinding.ActivityAllCourseBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityCodeAuthBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityCourseAudioBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityCourseDetailBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityEditInfoBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityFaceBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityForgetpwdBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityIdentityBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityIntegralBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityIntegralDetailBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityJoinCourseBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityLocalAlbumBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityLoginBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMainBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMessageDetailBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMyCollectionBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMyDataBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMyJifenBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMyMessageBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityMyXuejiInfoBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityStudyingBindingImpl;
import com.cr.nxjyz_android.databinding.ActivitySuggestionBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityTuwenDetailBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityWebActBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityWebBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityWengaoDetailBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityXiaoJieLanMuBindingImpl;
import com.cr.nxjyz_android.databinding.ActivityZaTanBindingImpl;
import com.cr.nxjyz_android.databinding.FjItemBindingImpl;
import com.cr.nxjyz_android.databinding.FragmentCollectionChildBindingImpl;
import com.cr.nxjyz_android.databinding.FragmentCourseBindingImpl;
import com.cr.nxjyz_android.databinding.FragmentHomeBindingImpl;
import com.cr.nxjyz_android.databinding.FragmentHomeBottomBindingImpl;
import com.cr.nxjyz_android.databinding.FragmentIntegral1BindingImpl;
import com.cr.nxjyz_android.databinding.FragmentIntegral2BindingImpl;
import com.cr.nxjyz_android.databinding.FragmentJoinCourse1BindingImpl;
import com.cr.nxjyz_android.databinding.FragmentJoinCourse2BindingImpl;
import com.cr.nxjyz_android.databinding.FragmentMessageChildBindingImpl;
import com.cr.nxjyz_android.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since every table it reads is static. Any number of instances therefore
 * behave the same, and after class initialization a lookup only reads those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 40, one per layout, and none is 0 because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not handled
   * here". Adding a layout needs a number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup; without the switch case,
   * getDataBinder falls through and returns null for it.
   */
  private static final int LAYOUT_ACTIVITYALLCOURSE = 1;

  private static final int LAYOUT_ACTIVITYCODEAUTH = 2;

  private static final int LAYOUT_ACTIVITYCOURSEAUDIO = 3;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYEDITINFO = 5;

  private static final int LAYOUT_ACTIVITYFACE = 6;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 7;

  private static final int LAYOUT_ACTIVITYIDENTITY = 8;

  private static final int LAYOUT_ACTIVITYINTEGRAL = 9;

  private static final int LAYOUT_ACTIVITYINTEGRALDETAIL = 10;

  private static final int LAYOUT_ACTIVITYJOINCOURSE = 11;

  private static final int LAYOUT_ACTIVITYLOCALALBUM = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 16;

  private static final int LAYOUT_ACTIVITYMYDATA = 17;

  private static final int LAYOUT_ACTIVITYMYJIFEN = 18;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 19;

  private static final int LAYOUT_ACTIVITYMYXUEJIINFO = 20;

  private static final int LAYOUT_ACTIVITYSTUDYING = 21;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 22;

  private static final int LAYOUT_ACTIVITYTUWENDETAIL = 23;

  private static final int LAYOUT_ACTIVITYWEB = 24;

  private static final int LAYOUT_ACTIVITYWEBACT = 25;

  private static final int LAYOUT_ACTIVITYWENGAODETAIL = 26;

  private static final int LAYOUT_ACTIVITYXIAOJIE = 27;

  private static final int LAYOUT_ACTIVITYXIAOJIELANMU = 28;

  private static final int LAYOUT_ACTIVITYZATAN = 29;

  /**
   * Item and fragment layouts share one numbering with the activity layouts; the prefix in a
   * constant's name only mirrors the layout file name and changes no behavior.
   */
  private static final int LAYOUT_FJITEM = 30;

  private static final int LAYOUT_FRAGMENTCOLLECTIONCHILD = 31;

  private static final int LAYOUT_FRAGMENTCOURSE = 32;

  private static final int LAYOUT_FRAGMENTHOME = 33;

  private static final int LAYOUT_FRAGMENTHOMEBOTTOM = 34;

  private static final int LAYOUT_FRAGMENTINTEGRAL1 = 35;

  private static final int LAYOUT_FRAGMENTINTEGRAL2 = 36;

  private static final int LAYOUT_FRAGMENTJOINCOURSE1 = 37;

  private static final int LAYOUT_FRAGMENTJOINCOURSE2 = 38;

  private static final int LAYOUT_FRAGMENTMESSAGECHILD = 39;

  /**
   * 40 is the highest number and equals the count of layouts, which is also the initial capacity
   * given to both layout lookup tables.
   */
  private static final int LAYOUT_FRAGMENTMINE = 40;

  /**
   * Translates an R.layout resource id, whose value comes from the R class, into the 1..40 numbers
   * above so the switch in getDataBinder can use compile-time constants. Any id not put here reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table;
    // each put pairs one layout resource with exactly one internal number, for example
    // R.layout.activity_login with 13.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_all_course, LAYOUT_ACTIVITYALLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_code_auth, LAYOUT_ACTIVITYCODEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_course_audio, LAYOUT_ACTIVITYCOURSEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_face, LAYOUT_ACTIVITYFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_forgetpwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_identity, LAYOUT_ACTIVITYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_integral, LAYOUT_ACTIVITYINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_integral_detail, LAYOUT_ACTIVITYINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_join_course, LAYOUT_ACTIVITYJOINCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_local_album, LAYOUT_ACTIVITYLOCALALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_my_data, LAYOUT_ACTIVITYMYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_my_jifen, LAYOUT_ACTIVITYMYJIFEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_my_xueji_info, LAYOUT_ACTIVITYMYXUEJIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_studying, LAYOUT_ACTIVITYSTUDYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_tuwen_detail, LAYOUT_ACTIVITYTUWENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_web_act, LAYOUT_ACTIVITYWEBACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_wengao_detail, LAYOUT_ACTIVITYWENGAODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_xiao_jie, LAYOUT_ACTIVITYXIAOJIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_xiao_jie_lan_mu, LAYOUT_ACTIVITYXIAOJIELANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.activity_za_tan, LAYOUT_ACTIVITYZATAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fj_item, LAYOUT_FJITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_collection_child, LAYOUT_FRAGMENTCOLLECTIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_home_bottom, LAYOUT_FRAGMENTHOMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_integral1, LAYOUT_FRAGMENTINTEGRAL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_integral2, LAYOUT_FRAGMENTINTEGRAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_join_course_1, LAYOUT_FRAGMENTJOINCOURSE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_join_course_2, LAYOUT_FRAGMENTJOINCOURSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_message_child, LAYOUT_FRAGMENTMESSAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cr.nxjyz_android.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * Builds the binding object for one inflated root view. Example: layoutId
   * R.layout.activity_login gives localizedLayoutId 13, case LAYOUT_ACTIVITYLOGIN runs, and a view
   * tagged "layout/activity_login_0" yields a new ActivityLoginBindingImpl(component, view). A
   * layoutId not in the table gives 0, skips every check including the tag check, and returns
   * null, so callers must handle null for layouts owned by other modules.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id owned by another module, such as com.cr.wlibrary, is not in this table, so get
    // returns 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is what separates known layouts from unknown ones, since the missing-key default
    // is 0 and no internal number is 0 or negative.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for both the null check and the comparison inside the
      // chosen case.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a RuntimeException rather than
      // null, before any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case keeps the same rule: the tag must be exactly the case's "layout/<name>_0"
      // string, or an IllegalArgumentException reports the tag it got. Because equals is called on
      // the string literal, a tag that is not a String fails the match and appears in the message
      // through its toString.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLCOURSE: {
          if ("layout/activity_all_course_0".equals(tag)) {
            // Each binding receives the caller's component and root view; the mapper keeps no
            // reference to it, so every call creates a new instance.
            return new ActivityAllCourseBindingImpl(component, view);
          }
          // Example: the activity_all_course id with a view tagged "layout/activity_main_0" throws
          // "The tag for activity_all_course is invalid. Received: layout/activity_main_0", so a
          // layout id and a view from different layouts are rejected rather than bound with the
          // wrong class.
          throw new IllegalArgumentException("The tag for activity_all_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEAUTH: {
          if ("layout/activity_code_auth_0".equals(tag)) {
            return new ActivityCodeAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEAUDIO: {
          if ("layout/activity_course_audio_0".equals(tag)) {
            return new ActivityCourseAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFO: {
          if ("layout/activity_edit_info_0".equals(tag)) {
            return new ActivityEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACE: {
          if ("layout/activity_face_0".equals(tag)) {
            return new ActivityFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forgetpwd_0".equals(tag)) {
            return new ActivityForgetpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITY: {
          if ("layout/activity_identity_0".equals(tag)) {
            return new ActivityIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRAL: {
          if ("layout/activity_integral_0".equals(tag)) {
            return new ActivityIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALDETAIL: {
          if ("layout/activity_integral_detail_0".equals(tag)) {
            return new ActivityIntegralDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCOURSE: {
          if ("layout/activity_join_course_0".equals(tag)) {
            return new ActivityJoinCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALALBUM: {
          if ("layout/activity_local_album_0".equals(tag)) {
            return new ActivityLocalAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDATA: {
          if ("layout/activity_my_data_0".equals(tag)) {
            return new ActivityMyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYJIFEN: {
          if ("layout/activity_my_jifen_0".equals(tag)) {
            return new ActivityMyJifenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_jifen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYXUEJIINFO: {
          if ("layout/activity_my_xueji_info_0".equals(tag)) {
            return new ActivityMyXuejiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_xueji_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYING: {
          if ("layout/activity_studying_0".equals(tag)) {
            return new ActivityStudyingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_studying is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUWENDETAIL: {
          if ("layout/activity_tuwen_detail_0".equals(tag)) {
            return new ActivityTuwenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuwen_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBACT: {
          if ("layout/activity_web_act_0".equals(tag)) {
            return new ActivityWebActBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_act is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWENGAODETAIL: {
          if ("layout/activity_wengao_detail_0".equals(tag)) {
            return new ActivityWengaoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wengao_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIAOJIE: {
          if ("layout/activity_xiao_jie_0".equals(tag)) {
            return new ActivityXiaoJieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiao_jie is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIAOJIELANMU: {
          if ("layout/activity_xiao_jie_lan_mu_0".equals(tag)) {
            return new ActivityXiaoJieLanMuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiao_jie_lan_mu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZATAN: {
          if ("layout/activity_za_tan_0".equals(tag)) {
            return new ActivityZaTanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_za_tan is invalid. Received: " + tag);
        }
        case  LAYOUT_FJITEM: {
          if ("layout/fj_item_0".equals(tag)) {
            return new FjItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fj_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONCHILD: {
          if ("layout/fragment_collection_child_0".equals(tag)) {
            return new FragmentCollectionChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBOTTOM: {
          if ("layout/fragment_home_bottom_0".equals(tag)) {
            return new FragmentHomeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRAL1: {
          if ("layout/fragment_integral1_0".equals(tag)) {
            return new FragmentIntegral1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRAL2: {
          if ("layout/fragment_integral2_0".equals(tag)) {
            return new FragmentIntegral2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral2 is invalid. Received: " + tag);
        }
        // The digit in the layout name stays in the tag, so fragment_join_course_1 expects
        // "layout/fragment_join_course_1_0"; the two join-course fragments are told apart only by
        // that digit.
        case  LAYOUT_FRAGMENTJOINCOURSE1: {
          if ("layout/fragment_join_course_1_0".equals(tag)) {
            return new FragmentJoinCourse1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_course_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOINCOURSE2: {
          if ("layout/fragment_join_course_2_0".equals(tag)) {
            return new FragmentJoinCourse2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_join_course_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGECHILD: {
          if ("layout/fragment_message_child_0".equals(tag)) {
            return new FragmentMessageChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_child is invalid. Received: " + tag);
        }
        // Last case; a positive internal number with no case would fall out of the switch to the
        // final return null.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id missing from the table, since each of the forty cases either
    // returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null for a null or
   * empty array and for an unknown layout id. For a known layout it reads only the first view's
   * tag and throws a RuntimeException when that tag is null; otherwise it also returns null, as no
   * case here builds a multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first so views[0] below is never read from a missing or
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id. For example,
   * "layout/fragment_mine_0" gives R.layout.fragment_mine, which getDataBinder then turns into
   * internal number 40. A null tag or one not in the map gives 0, the value meaning "no layout
   * here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched; HashMap itself accepts a null key, so this return is what
    // fixes the null case as 0.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that holder class's static
    // initializer, so the forty-entry map is built on the first non-null lookup rather than when
    // this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer, so a missing key yields null; it becomes 0 here instead of being
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name: 0 gives "_all", 1 gives "viewModel", and any other
   * id gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this access is what first initializes the InnerBrLookup holder and fills
    // its table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers of the data-binding base adapters library and of the com.cr.wlibrary module,
   * so layouts and ids those modules own can be resolved when this mapper returns null or 0. Every
   * call builds a new list with fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below; the list's order is the order handed back to
    // the caller.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependency classes share this class's simple name, DataBinderMapperImpl, so they are
    // written fully qualified.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cr.wlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; as a separate nested class, its table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the binding-variable ids passed to convertBrIdToString; the 3 is only an initial
     * capacity, not a limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all" and id 1 to "viewModel", the only variable name listed here.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, loaded lazily on its first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder checks, and values are the R.layout ids that
     * INTERNAL_LAYOUT_ID_LOOKUP accepts. Each entry must agree with both, or getLayoutId would
     * return an id whose view then fails the tag check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each tag is the layout file name wrapped as "layout/<name>_0", matching one for one the
      // literal in the corresponding switch case of getDataBinder.
      sKeys.put("layout/activity_all_course_0", com.cr.nxjyz_android.R.layout.activity_all_course);
      sKeys.put("layout/activity_code_auth_0", com.cr.nxjyz_android.R.layout.activity_code_auth);
      sKeys.put("layout/activity_course_audio_0", com.cr.nxjyz_android.R.layout.activity_course_audio);
      sKeys.put("layout/activity_course_detail_0", com.cr.nxjyz_android.R.layout.activity_course_detail);
      sKeys.put("layout/activity_edit_info_0", com.cr.nxjyz_android.R.layout.activity_edit_info);
      sKeys.put("layout/activity_face_0", com.cr.nxjyz_android.R.layout.activity_face);
      sKeys.put("layout/activity_forgetpwd_0", com.cr.nxjyz_android.R.layout.activity_forgetpwd);
      sKeys.put("layout/activity_identity_0", com.cr.nxjyz_android.R.layout.activity_identity);
      sKeys.put("layout/activity_integral_0", com.cr.nxjyz_android.R.layout.activity_integral);
      sKeys.put("layout/activity_integral_detail_0", com.cr.nxjyz_android.R.layout.activity_integral_detail);
      sKeys.put("layout/activity_join_course_0", com.cr.nxjyz_android.R.layout.activity_join_course);
      sKeys.put("layout/activity_local_album_0", com.cr.nxjyz_android.R.layout.activity_local_album);
      sKeys.put("layout/activity_login_0", com.cr.nxjyz_android.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.cr.nxjyz_android.R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", com.cr.nxjyz_android.R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_collection_0", com.cr.nxjyz_android.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_data_0", com.cr.nxjyz_android.R.layout.activity_my_data);
      sKeys.put("layout/activity_my_jifen_0", com.cr.nxjyz_android.R.layout.activity_my_jifen);
      sKeys.put("layout/activity_my_message_0", com.cr.nxjyz_android.R.layout.activity_my_message);
      sKeys.put("layout/activity_my_xueji_info_0", com.cr.nxjyz_android.R.layout.activity_my_xueji_info);
      sKeys.put("layout/activity_studying_0", com.cr.nxjyz_android.R.layout.activity_studying);
      sKeys.put("layout/activity_suggestion_0", com.cr.nxjyz_android.R.layout.activity_suggestion);
      sKeys.put("layout/activity_tuwen_detail_0", com.cr.nxjyz_android.R.layout.activity_tuwen_detail);
      sKeys.put("layout/activity_web_0", com.cr.nxjyz_android.R.layout.activity_web);
      sKeys.put("layout/activity_web_act_0", com.cr.nxjyz_android.R.layout.activity_web_act);
      sKeys.put("layout/activity_wengao_detail_0", com.cr.nxjyz_android.R.layout.activity_wengao_detail);
      sKeys.put("layout/activity_xiao_jie_0", com.cr.nxjyz_android.R.layout.activity_xiao_jie);
      sKeys.put("layout/activity_xiao_jie_lan_mu_0", com.cr.nxjyz_android.R.layout.activity_xiao_jie_lan_mu);
      sKeys.put("layout/activity_za_tan_0", com.cr.nxjyz_android.R.layout.activity_za_tan);
      sKeys.put("layout/fj_item_0", com.cr.nxjyz_android.R.layout.fj_item);
      sKeys.put("layout/fragment_collection_child_0", com.cr.nxjyz_android.R.layout.fragment_collection_child);
      sKeys.put("layout/fragment_course_0", com.cr.nxjyz_android.R.layout.fragment_course);
      sKeys.put("layout/fragment_home_0", com.cr.nxjyz_android.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_bottom_0", com.cr.nxjyz_android.R.layout.fragment_home_bottom);
      sKeys.put("layout/fragment_integral1_0", com.cr.nxjyz_android.R.layout.fragment_integral1);
      sKeys.put("layout/fragment_integral2_0", com.cr.nxjyz_android.R.layout.fragment_integral2);
      sKeys.put("layout/fragment_join_course_1_0", com.cr.nxjyz_android.R.layout.fragment_join_course_1);
      sKeys.put("layout/fragment_join_course_2_0", com.cr.nxjyz_android.R.layout.fragment_join_course_2);
      sKeys.put("layout/fragment_message_child_0", com.cr.nxjyz_android.R.layout.fragment_message_child);
      // Forty entries, one per internal layout number, so every tag that getDataBinder accepts can
      // also be resolved here.
      sKeys.put("layout/fragment_mine_0", com.cr.nxjyz_android.R.layout.fragment_mine);
    }
  }
}
