/*
 * Maps each of this package's 67 layouts to its ViewDataBinding class for the androidx data
 * binding library. A static table turns each R.layout value into a dense internal id from 1 to 67.
 * getDataBinder switches on that id, checks the root view's tag against the one accepted string of
 * the form "layout/<name>_0", and constructs the matching binding with the caller's component and
 * view. getLayoutId works the other way, using reflection to turn such a tag back into an R.layout
 * value, and convertBrIdToString turns an int back into the name of the BR field that holds it.
 * collectDependencies lists five further mappers, and the only shared state is the static table,
 * filled once when the class is initialised.
 */
package com.elbetia.assistant;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elbetia.assistant.databinding.ActivityActivityWebpageBindingImpl;
import com.elbetia.assistant.databinding.ActivityHomeBindingImpl;
import com.elbetia.assistant.databinding.ActivitySettingBindingImpl;
import com.elbetia.assistant.databinding.ActivityVideoAdBindingImpl;
import com.elbetia.assistant.databinding.ActivityWebappBindingImpl;
import com.elbetia.assistant.databinding.ActivityWebviewBindingImpl;
import com.elbetia.assistant.databinding.ActivityWithdrawBindingImpl;
import com.elbetia.assistant.databinding.ActivityWithdrawProgressBindingImpl;
import com.elbetia.assistant.databinding.AdDialogSimpleBindingImpl;
import com.elbetia.assistant.databinding.DialogGiveIntegralBindingImpl;
import com.elbetia.assistant.databinding.DialogObtainCoinBindingImpl;
import com.elbetia.assistant.databinding.DialogSpeedBindingImpl;
import com.elbetia.assistant.databinding.FragmentAppDetailBindingImpl;
import com.elbetia.assistant.databinding.FragmentApplicationBindingImpl;
import com.elbetia.assistant.databinding.FragmentBaseListWithHeader2BindingImpl;
import com.elbetia.assistant.databinding.FragmentBaseListWithHeaderBindingImpl;
import com.elbetia.assistant.databinding.FragmentBlockListBindingImpl;
import com.elbetia.assistant.databinding.FragmentChatBindingImpl;
import com.elbetia.assistant.databinding.FragmentFileListBindingImpl;
import com.elbetia.assistant.databinding.FragmentJobBindingImpl;
import com.elbetia.assistant.databinding.FragmentLauncherBindingImpl;
import com.elbetia.assistant.databinding.FragmentListBindingImpl;
import com.elbetia.assistant.databinding.FragmentLoveTabBindingImpl;
import com.elbetia.assistant.databinding.FragmentNewsBindingImpl;
import com.elbetia.assistant.databinding.FragmentNewsTabBindingImpl;
import com.elbetia.assistant.databinding.FragmentNewsTemplateBindingImpl;
import com.elbetia.assistant.databinding.FragmentProfileBindingImpl;
import com.elbetia.assistant.databinding.FragmentRankAppListBindingImpl;
import com.elbetia.assistant.databinding.FragmentSearchBindingImpl;
import com.elbetia.assistant.databinding.FragmentVideoListBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockParentAdThirdPartBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockParentCommonBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockParentImageBannerBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockParentTagBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemHorizontalBannerBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemHorizontalNormalBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemImageBannerBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemMenuBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemSearchGridBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemTagBindingImpl;
import com.elbetia.assistant.databinding.ItemBlockSubitemVerticalNormalBindingImpl;
import com.elbetia.assistant.databinding.ItemCategoryBindingImpl;
import com.elbetia.assistant.databinding.ItemFeedBannerAdBindingImpl;
import com.elbetia.assistant.databinding.ItemFeedVideoAdBindingImpl;
import com.elbetia.assistant.databinding.ItemFileBindingImpl;
import com.elbetia.assistant.databinding.ItemFileWelcomeBindingImpl;
import com.elbetia.assistant.databinding.ItemFilesBindingImpl;
import com.elbetia.assistant.databinding.ItemFilesFileBindingImpl;
import com.elbetia.assistant.databinding.ItemGameBindingImpl;
import com.elbetia.assistant.databinding.ItemJobSingleBindingImpl;
import com.elbetia.assistant.databinding.ItemLauncherAdBindingImpl;
import com.elbetia.assistant.databinding.ItemLauncherListAppBindingImpl;
import com.elbetia.assistant.databinding.ItemLauncherListAppItemBindingImpl;
import com.elbetia.assistant.databinding.ItemLauncherOneAppBindingImpl;
import com.elbetia.assistant.databinding.ItemLauncherPackAppBindingImpl;
import com.elbetia.assistant.databinding.ItemLoveBindingImpl;
import com.elbetia.assistant.databinding.ItemSearchAutoCompleteBindingImpl;
import com.elbetia.assistant.databinding.ItemSearchHotTxtBindingImpl;
import com.elbetia.assistant.databinding.ItemSearchResultAppBindingImpl;
import com.elbetia.assistant.databinding.ItemSearchResultHotBindingImpl;
import com.elbetia.assistant.databinding.ItemSearchResultRelativeBindingImpl;
import com.elbetia.assistant.databinding.ItemSplashAppBindingImpl;
import com.elbetia.assistant.databinding.ItemVideoBindingImpl;
import com.elbetia.assistant.databinding.LayoutBaseBottomListBindingImpl;
import com.elbetia.assistant.databinding.LayoutCommonHeaderBindingImpl;
import com.elbetia.assistant.databinding.LayoutCommunityHeaderBindingImpl;
import com.elbetia.assistant.databinding.LayoutSearchTabBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper with three lookups for this package's layouts and a list
 * of further mappers. Instances have no fields of their own, and every method reads only the
 * static table below, R.layout or BR, so separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 67, in the same order as the put calls in the static block
   * and the cases in getDataBinder. Zero is never an id, because SparseIntArray.get returns 0 for
   * a missing key and getDataBinder treats any value not above 0 as an unknown layout. Any
   * renumbering must keep every id positive and unique.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYWEBPAGE = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYSETTING = 3;

  private static final int LAYOUT_ACTIVITYVIDEOAD = 4;

  private static final int LAYOUT_ACTIVITYWEBAPP = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 7;

  private static final int LAYOUT_ACTIVITYWITHDRAWPROGRESS = 8;

  private static final int LAYOUT_ADDIALOGSIMPLE = 9;

  private static final int LAYOUT_DIALOGGIVEINTEGRAL = 10;

  private static final int LAYOUT_DIALOGOBTAINCOIN = 11;

  private static final int LAYOUT_DIALOGSPEED = 12;

  private static final int LAYOUT_FRAGMENTAPPDETAIL = 13;

  private static final int LAYOUT_FRAGMENTAPPLICATION = 14;

  private static final int LAYOUT_FRAGMENTBASELISTWITHHEADER = 15;

  private static final int LAYOUT_FRAGMENTBASELISTWITHHEADER2 = 16;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 17;

  private static final int LAYOUT_FRAGMENTCHAT = 18;

  private static final int LAYOUT_FRAGMENTFILELIST = 19;

  private static final int LAYOUT_FRAGMENTJOB = 20;

  private static final int LAYOUT_FRAGMENTLAUNCHER = 21;

  private static final int LAYOUT_FRAGMENTLIST = 22;

  private static final int LAYOUT_FRAGMENTLOVETAB = 23;

  /**
   * fragment_news (24), fragment_news_tab (25) and fragment_news_template (26) share a prefix but
   * have separate ids and separate tag literals, so each case accepts only its own tag.
   */
  private static final int LAYOUT_FRAGMENTNEWS = 24;

  private static final int LAYOUT_FRAGMENTNEWSTAB = 25;

  private static final int LAYOUT_FRAGMENTNEWSTEMPLATE = 26;

  private static final int LAYOUT_FRAGMENTPROFILE = 27;

  private static final int LAYOUT_FRAGMENTRANKAPPLIST = 28;

  private static final int LAYOUT_FRAGMENTSEARCH = 29;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 30;

  private static final int LAYOUT_ITEMBLOCKPARENTADTHIRDPART = 31;

  private static final int LAYOUT_ITEMBLOCKPARENTCOMMON = 32;

  private static final int LAYOUT_ITEMBLOCKPARENTIMAGEBANNER = 33;

  private static final int LAYOUT_ITEMBLOCKPARENTTAG = 34;

  private static final int LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER = 35;

  private static final int LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL = 36;

  private static final int LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER = 37;

  private static final int LAYOUT_ITEMBLOCKSUBITEMMENU = 38;

  private static final int LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID = 39;

  private static final int LAYOUT_ITEMBLOCKSUBITEMTAG = 40;

  private static final int LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL = 41;

  private static final int LAYOUT_ITEMCATEGORY = 42;

  private static final int LAYOUT_ITEMFEEDBANNERAD = 43;

  private static final int LAYOUT_ITEMFEEDVIDEOAD = 44;

  private static final int LAYOUT_ITEMFILE = 45;

  private static final int LAYOUT_ITEMFILEWELCOME = 46;

  private static final int LAYOUT_ITEMFILES = 47;

  private static final int LAYOUT_ITEMFILESFILE = 48;

  private static final int LAYOUT_ITEMGAME = 49;

  private static final int LAYOUT_ITEMJOBSINGLE = 50;

  /**
   * From this id (51) up to 67, ids are matched by the second switch in getDataBinder. Ids 1 to 50
   * are matched by the first. A new id needs a case in one of the two switches, or lookups for it
   * reach the final return without a binding.
   */
  private static final int LAYOUT_ITEMLAUNCHERAD = 51;

  private static final int LAYOUT_ITEMLAUNCHERLISTAPP = 52;

  private static final int LAYOUT_ITEMLAUNCHERLISTAPPITEM = 53;

  private static final int LAYOUT_ITEMLAUNCHERONEAPP = 54;

  private static final int LAYOUT_ITEMLAUNCHERPACKAPP = 55;

  private static final int LAYOUT_ITEMLOVE = 56;

  private static final int LAYOUT_ITEMSEARCHAUTOCOMPLETE = 57;

  private static final int LAYOUT_ITEMSEARCHHOTTXT = 58;

  private static final int LAYOUT_ITEMSEARCHRESULTAPP = 59;

  private static final int LAYOUT_ITEMSEARCHRESULTHOT = 60;

  private static final int LAYOUT_ITEMSEARCHRESULTRELATIVE = 61;

  private static final int LAYOUT_ITEMSPLASHAPP = 62;

  private static final int LAYOUT_ITEMVIDEO = 63;

  private static final int LAYOUT_LAYOUTBASEBOTTOMLIST = 64;

  private static final int LAYOUT_LAYOUTCOMMONHEADER = 65;

  private static final int LAYOUT_LAYOUTCOMMUNITYHEADER = 66;

  private static final int LAYOUT_LAYOUTSEARCHTAB = 67;

  /**
   * The keys are R.layout values and the values are the internal ids above. The initial capacity
   * of 67 equals the number of put calls in the static block, so filling the table needs no
   * growth. Because the field is public, any code that puts into it changes which layouts
   * getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Runs once during class initialisation, before any method can read the table. SparseIntArray
    // keeps one value per key, so if two R.layout values were equal, the later put would replace
    // the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_webpage, LAYOUT_ACTIVITYACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_ad, LAYOUT_ACTIVITYVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webapp, LAYOUT_ACTIVITYWEBAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_progress, LAYOUT_ACTIVITYWITHDRAWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_dialog_simple, LAYOUT_ADDIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_give_integral, LAYOUT_DIALOGGIVEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_obtain_coin, LAYOUT_DIALOGOBTAINCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail, LAYOUT_FRAGMENTAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application, LAYOUT_FRAGMENTAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list_with_header, LAYOUT_FRAGMENTBASELISTWITHHEADER);
    // header and header2 are distinct layouts with ids 15 and 16. The trailing 2 is part of the
    // layout name, and getLayoutId keeps it because it cuts only at the last underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list_with_header2, LAYOUT_FRAGMENTBASELISTWITHHEADER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_list, LAYOUT_FRAGMENTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job, LAYOUT_FRAGMENTJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launcher, LAYOUT_FRAGMENTLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_love_tab, LAYOUT_FRAGMENTLOVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_tab, LAYOUT_FRAGMENTNEWSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_template, LAYOUT_FRAGMENTNEWSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_app_list, LAYOUT_FRAGMENTRANKAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_ad_third_part, LAYOUT_ITEMBLOCKPARENTADTHIRDPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_common, LAYOUT_ITEMBLOCKPARENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_image_banner, LAYOUT_ITEMBLOCKPARENTIMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_parent_tag, LAYOUT_ITEMBLOCKPARENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_horizontal_banner, LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_horizontal_normal, LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_image_banner, LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_menu, LAYOUT_ITEMBLOCKSUBITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_search_grid, LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_tag, LAYOUT_ITEMBLOCKSUBITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_subitem_vertical_normal, LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_banner_ad, LAYOUT_ITEMFEEDBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_ad, LAYOUT_ITEMFEEDVIDEOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_welcome, LAYOUT_ITEMFILEWELCOME);
    // item_file (45), item_files (47) and item_files_file (48) are told apart by the whole tag
    // string in getDataBinder, so their shared prefixes never cause a wrong match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_file, LAYOUT_ITEMFILESFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_single, LAYOUT_ITEMJOBSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launcher_ad, LAYOUT_ITEMLAUNCHERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launcher_list_app, LAYOUT_ITEMLAUNCHERLISTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launcher_list_app_item, LAYOUT_ITEMLAUNCHERLISTAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launcher_one_app, LAYOUT_ITEMLAUNCHERONEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_launcher_pack_app, LAYOUT_ITEMLAUNCHERPACKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_love, LAYOUT_ITEMLOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_auto_complete, LAYOUT_ITEMSEARCHAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot_txt, LAYOUT_ITEMSEARCHHOTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_app, LAYOUT_ITEMSEARCHRESULTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_hot, LAYOUT_ITEMSEARCHRESULTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_relative, LAYOUT_ITEMSEARCHRESULTRELATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_app, LAYOUT_ITEMSPLASHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_bottom_list, LAYOUT_LAYOUTBASEBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_header, LAYOUT_LAYOUTCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_header, LAYOUT_LAYOUTCOMMUNITYHEADER);
    // This is the last of the 67 entries. A layout added to the module needs a constant above, a
    // put here and a case in getDataBinder, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_tab, LAYOUT_LAYOUTSEARCHTAB);
  }

  /**
   * Each call allocates a new ArrayList and five new mapper objects, so two calls never share a
   * list or instances, and changes to one returned list do not reach the next.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of adds that follow, and the list keeps the order of
    // the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the androidx base adapters mapper. The remaining four are mappers from
    // other packages, added in the fixed order shown.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldevia.apk.DataBinderMapperImpl());
    result.add(new com.peldevia.base.DataBinderMapperImpl());
    result.add(new com.peldevia.net.DataBinderMapperImpl());
    result.add(new com.peldevia.update.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view and has three outcomes. It returns a new binding for a registered
   * layout with the expected tag, returns null for a layout id absent from the table, and throws
   * for a registered layout whose tag is null or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that was never put, so 0 marks an unregistered
    // layout. For example, R.layout.item_video maps to 63, while an id absent from the table maps
    // to 0, fails both "> 0" tests and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the single root view passed in. For any registered id it is read
      // here, before either switch looks at which layout it is.
      final Object tag = view.getTag();
      // A null tag throws a RuntimeException for every registered layout, including ids 51 to 67,
      // because this check runs before the first switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases only for ids 1 to 50. An id from 51 to 67 matches no case, leaves
      // the switch without returning, and is handled by the second block.
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag "layout/<name>_0". Because equals is called on the
        // literal, a tag of another type or with another suffix, such as "_1", compares false. The
        // case then throws IllegalArgumentException instead of returning null.
        case  LAYOUT_ACTIVITYACTIVITYWEBPAGE: {
          if ("layout/activity_activity_webpage_0".equals(tag)) {
            // The binding is built from the caller's component and view as given. The mapper keeps
            // no reference to it.
            return new ActivityActivityWebpageBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag. A view tagged
          // "layout/activity_home_0" but passed with this layout's id would give "The tag for
          // activity_activity_webpage is invalid. Received: layout/activity_home_0".
          throw new IllegalArgumentException("The tag for activity_activity_webpage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOAD: {
          if ("layout/activity_video_ad_0".equals(tag)) {
            return new ActivityVideoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBAPP: {
          if ("layout/activity_webapp_0".equals(tag)) {
            return new ActivityWebappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWPROGRESS: {
          if ("layout/activity_withdraw_progress_0".equals(tag)) {
            return new ActivityWithdrawProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDIALOGSIMPLE: {
          if ("layout/ad_dialog_simple_0".equals(tag)) {
            return new AdDialogSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_dialog_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIVEINTEGRAL: {
          if ("layout/dialog_give_integral_0".equals(tag)) {
            return new DialogGiveIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_give_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOBTAINCOIN: {
          if ("layout/dialog_obtain_coin_0".equals(tag)) {
            return new DialogObtainCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_obtain_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEED: {
          if ("layout/dialog_speed_0".equals(tag)) {
            return new DialogSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAIL: {
          if ("layout/fragment_app_detail_0".equals(tag)) {
            return new FragmentAppDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATION: {
          if ("layout/fragment_application_0".equals(tag)) {
            return new FragmentApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELISTWITHHEADER: {
          if ("layout/fragment_base_list_with_header_0".equals(tag)) {
            return new FragmentBaseListWithHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list_with_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELISTWITHHEADER2: {
          // The literal ends in "header2_0", so a view tagged for fragment_base_list_with_header
          // cannot pass here. The reverse holds for case 15, because equals compares whole
          // strings.
          if ("layout/fragment_base_list_with_header2_0".equals(tag)) {
            return new FragmentBaseListWithHeader2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_list_with_header2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOCKLIST: {
          if ("layout/fragment_block_list_0".equals(tag)) {
            return new FragmentBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILELIST: {
          if ("layout/fragment_file_list_0".equals(tag)) {
            return new FragmentFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOB: {
          if ("layout/fragment_job_0".equals(tag)) {
            return new FragmentJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHER: {
          if ("layout/fragment_launcher_0".equals(tag)) {
            return new FragmentLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOVETAB: {
          if ("layout/fragment_love_tab_0".equals(tag)) {
            return new FragmentLoveTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_love_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTAB: {
          if ("layout/fragment_news_tab_0".equals(tag)) {
            return new FragmentNewsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTEMPLATE: {
          if ("layout/fragment_news_template_0".equals(tag)) {
            return new FragmentNewsTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKAPPLIST: {
          if ("layout/fragment_rank_app_list_0".equals(tag)) {
            return new FragmentRankAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKPARENTADTHIRDPART: {
          if ("layout/item_block_parent_ad_third_part_0".equals(tag)) {
            return new ItemBlockParentAdThirdPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_parent_ad_third_part is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKPARENTCOMMON: {
          if ("layout/item_block_parent_common_0".equals(tag)) {
            return new ItemBlockParentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_parent_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKPARENTIMAGEBANNER: {
          if ("layout/item_block_parent_image_banner_0".equals(tag)) {
            return new ItemBlockParentImageBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_parent_image_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKPARENTTAG: {
          if ("layout/item_block_parent_tag_0".equals(tag)) {
            return new ItemBlockParentTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_parent_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMHORIZONTALBANNER: {
          if ("layout/item_block_subitem_horizontal_banner_0".equals(tag)) {
            return new ItemBlockSubitemHorizontalBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_horizontal_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMHORIZONTALNORMAL: {
          if ("layout/item_block_subitem_horizontal_normal_0".equals(tag)) {
            return new ItemBlockSubitemHorizontalNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_horizontal_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMIMAGEBANNER: {
          if ("layout/item_block_subitem_image_banner_0".equals(tag)) {
            return new ItemBlockSubitemImageBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_image_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMMENU: {
          if ("layout/item_block_subitem_menu_0".equals(tag)) {
            return new ItemBlockSubitemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMSEARCHGRID: {
          if ("layout/item_block_subitem_search_grid_0".equals(tag)) {
            return new ItemBlockSubitemSearchGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_search_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMTAG: {
          if ("layout/item_block_subitem_tag_0".equals(tag)) {
            return new ItemBlockSubitemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSUBITEMVERTICALNORMAL: {
          if ("layout/item_block_subitem_vertical_normal_0".equals(tag)) {
            return new ItemBlockSubitemVerticalNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_subitem_vertical_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBANNERAD: {
          if ("layout/item_feed_banner_ad_0".equals(tag)) {
            return new ItemFeedBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDVIDEOAD: {
          if ("layout/item_feed_video_ad_0".equals(tag)) {
            return new ItemFeedVideoAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_video_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILEWELCOME: {
          if ("layout/item_file_welcome_0".equals(tag)) {
            return new ItemFileWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILES: {
          if ("layout/item_files_0".equals(tag)) {
            return new ItemFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILESFILE: {
          if ("layout/item_files_file_0".equals(tag)) {
            return new ItemFilesFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAME: {
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBSINGLE: {
          if ("layout/item_job_single_0".equals(tag)) {
            return new ItemJobSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_single is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached in two ways. If the lookup gave 0, this test fails too and the method
    // returns null. If the id was 51 to 67, the first switch fell through without returning. A
    // registered id with a null tag never gets here, because the first block has already thrown.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.item_launcher_ad gives internal id 51. With the root tag
        // "layout/item_launcher_ad_0" this case returns a new ItemLauncherAdBindingImpl. With any
        // other non-null tag it throws IllegalArgumentException.
        case  LAYOUT_ITEMLAUNCHERAD: {
          if ("layout/item_launcher_ad_0".equals(tag)) {
            return new ItemLauncherAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_launcher_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAUNCHERLISTAPP: {
          if ("layout/item_launcher_list_app_0".equals(tag)) {
            return new ItemLauncherListAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_launcher_list_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAUNCHERLISTAPPITEM: {
          if ("layout/item_launcher_list_app_item_0".equals(tag)) {
            return new ItemLauncherListAppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_launcher_list_app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAUNCHERONEAPP: {
          if ("layout/item_launcher_one_app_0".equals(tag)) {
            return new ItemLauncherOneAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_launcher_one_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAUNCHERPACKAPP: {
          if ("layout/item_launcher_pack_app_0".equals(tag)) {
            return new ItemLauncherPackAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_launcher_pack_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOVE: {
          if ("layout/item_love_0".equals(tag)) {
            return new ItemLoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_love is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHAUTOCOMPLETE: {
          if ("layout/item_search_auto_complete_0".equals(tag)) {
            return new ItemSearchAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_auto_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOTTXT: {
          if ("layout/item_search_hot_txt_0".equals(tag)) {
            return new ItemSearchHotTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTAPP: {
          if ("layout/item_search_result_app_0".equals(tag)) {
            return new ItemSearchResultAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTHOT: {
          if ("layout/item_search_result_hot_0".equals(tag)) {
            return new ItemSearchResultHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTRELATIVE: {
          if ("layout/item_search_result_relative_0".equals(tag)) {
            return new ItemSearchResultRelativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_relative is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLASHAPP: {
          if ("layout/item_splash_app_0".equals(tag)) {
            return new ItemSplashAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splash_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEBOTTOMLIST: {
          if ("layout/layout_base_bottom_list_0".equals(tag)) {
            return new LayoutBaseBottomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_bottom_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONHEADER: {
          if ("layout/layout_common_header_0".equals(tag)) {
            return new LayoutCommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYHEADER: {
          if ("layout/layout_community_header_0".equals(tag)) {
            return new LayoutCommunityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_header is invalid. Received: " + tag);
        }
        // Id 67 is the highest in the table. Across the two switches each id from 1 to 67 has
        // exactly one case.
        case  LAYOUT_LAYOUTSEARCHTAB: {
          if ("layout/layout_search_tab_0".equals(tag)) {
            return new LayoutSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_tab is invalid. Received: " + tag);
        }
      }
    }
    // Only a layout id absent from the table reaches this return. Every registered id either
    // returns a binding or throws in one of the cases above.
    return null;
  }

  /**
   * The layout id of a root tag such as "layout/activity_home_0", or 0 when there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one without the seven-character "layout/" prefix, yields 0 without any
    // reflection.
    if (tag == null || !tag.startsWith("layout/")) {
      return 0;
    }
    try {
      // Cuts off the prefix and everything from the last underscore on, so
      // "layout/fragment_base_list_with_header2_0" becomes "fragment_base_list_with_header2".
      // Cutting at the last underscore keeps the underscores inside the name. The result is looked
      // up with getField, which finds only public fields, and read with a null receiver as a
      // static int.
      return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name with no matching field, and IllegalAccessException are
      // both ReflectiveOperationException subclasses. Both are reported as 0, the same value
      // returned for a tag without the prefix.
      return 0;
    }
  }

  /**
   * The name of a BR id, or null when BR has no such id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans BR's public fields in turn and reads each one as a static int. Class.getFields returns
    // fields in no set order, so if two fields held the same value, which name is returned would
    // not be fixed.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // The first field whose value equals localId ends the scan, and later fields are not read.
        if (field.getInt(null) == localId) {
          // Returns the Java field name itself, not a tag or path built from it.
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An inaccessible field ends the whole scan with null instead of skipping to the next
        // field. A match further on is then never found.
        return null;
      }
    }
    // Reached when no field held localId, including when BR declares no public fields at all.
    return null;
  }

  /**
   * The multi-view variant. A null or empty array returns null before any lookup, and only
   * views[0] is ever read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a registered layout, a tagless views[0] throws
      // RuntimeException, and the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A registered layout with a tagged first view therefore leaves it
      // and the method returns null, the same result as for an unregistered layout id.
      switch(localizedLayoutId) {
      }
    }
    // Every call that does not throw ends here, so this overload never returns a binding.
    return null;
  }
}
