/*
 * Screen for writing a new forum post: the user enters a title and body, picks a board from a
 * drop-down of three themes, and attaches up to three pictures from the album or camera. Picked
 * images return through onActivityResult, are compressed, and their paths go into imagePaths,
 * which the picture grid shows. On send, the inputs are checked, each picture file is
 * Base64-encoded and joined with semicolons, and the board name is mapped to a theme id. The form
 * is then posted through ForumSendApi, with SendPostsCallback receiving the reply.
 */
package com.quarador.longhuabmt.activity.community;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.base.util.PrefUtils;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.adapter.item.ImageGridAdapter;
import com.quarador.longhuabmt.biz.community.ForumSendApi;
import com.quarador.longhuabmt.utils.Base64Util;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @类说明:发帖页
 */
public class SendPostsActivity extends BaseActivity implements View.OnClickListener {

	private EditText titleInput;
	private EditText bodyInput;
	private LinearLayout addPictureLayout;
	private LinearLayout boardLayout;
	private Button sendButton;
	/**
	 * Bottom sheet offering album, camera and cancel; built on first use and reused after that.
	 */
	private Dialog imageChooseDialog;
	private int selectedTheme;

	private ImageGridAdapter pictureAdapter;
	private GridView pictureGrid;
	/**
	 * Shows the chosen board; at send time its text, not a stored index, decides the theme id.
	 */
	TextView boardName;

	/**
	 * Paths of compressed images to attach. The list is handed to the grid adapter, which is
	 * notified after each result, and showPicturePicker stops adding at three.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Set to this activity in initThemes, so it is null until initComponents has run.
	 */
	private Context context;
	/**
	 * Rows for the board drop-down, each a map with the single key theme.
	 */
	private ArrayList<HashMap<String, String>> themeList;

	/**
	 * Builds the dialog once, with this activity handling its three buttons in onClick. The window
	 * is full width, pinned to the bottom and closes on an outside tap.
	 */
	private void createImageChooseDialog() {
		if (imageChooseDialog == null) {
			View view = getLayoutInflater().inflate(R.layout.view_image_choose_dialog, null);
			Button btnAlbum = (Button) view.findViewById(R.id.btn_album);
			Button btnCamera = (Button) view.findViewById(R.id.btn_camera);
			Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
			btnAlbum.setOnClickListener(this);
			btnCamera.setOnClickListener(this);
			btnCancel.setOnClickListener(this);
			imageChooseDialog = new Dialog(context, R.style.DialogBottomTransparent);
			imageChooseDialog.setContentView(view);
			Window window = imageChooseDialog.getWindow();
			LayoutParams param = window.getAttributes();
			param.gravity = Gravity.BOTTOM;
			param.width = LayoutParams.MATCH_PARENT;
			param.height = LayoutParams.WRAP_CONTENT;
			window.setAttributes(param);
			imageChooseDialog.setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * Also sets context, which createImageChooseDialog needs later. The three names are listed in
	 * the order of the theme ids 0, 1 and 2 that submitPost derives from them.
	 */
	private void initThemes() {
		context = this;
		themeList = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("theme", "社区论坛");
		themeList.add(map);

		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put("theme", "求助");
		themeList.add(map1);

		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("theme", "投诉");
		themeList.add(map2);
	}

	/**
	 * Must run after initViews, because pictureGrid is looked up there.
	 */
	private void initPictureAdapter() {
		pictureAdapter = new ImageGridAdapter(getBaseContext(), imagePaths);
		pictureGrid.setAdapter(pictureAdapter);
	}

	private void initViews() {
		titleInput = (EditText) findViewById(R.id.et_send_posts_title);
		bodyInput = (EditText) findViewById(R.id.et_send_posts_body);
		boardLayout = (LinearLayout) findViewById(R.id.ll_send_posts_board);
		boardName = (TextView) findViewById(R.id.tv_board_name);
		addPictureLayout = (LinearLayout) findViewById(R.id.ll_send_posts_add_picture);
		sendButton = (Button) findViewById(R.id.bt_posts_send_posts);
		pictureGrid = (GridView) findViewById(R.id.gv_add_picture);
	}
	
	/**
	 * These three views are handled in onClick; the dialog buttons are bound when the dialog is
	 * built.
	 */
	private void bindClickListeners() {
		addPictureLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		boardLayout.setOnClickListener(this);
	}

	private void showImageChooseDialog() {
		createImageChooseDialog();
		imageChooseDialog.show();
	}

	/**
	 * popwindow来实现Spinner
	 * 
	 */
	public void showBoardPopup(View view, String key, ArrayList<HashMap<String, String>> data) {
		// Hides the soft keyboard first so it does not cover the drop-down.
		View focusView = this.getWindow().peekDecorView();
		if (focusView != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		}
		View listParent = LayoutInflater.from(this).inflate(R.layout.list_community, null);
		ListView listView = (ListView) listParent.findViewById(R.id.listview_community);
		// Each row shows the value stored under key in the matching map of data.
		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), data, R.layout.list_community_item, new String[] { key },
				new int[] { R.id.tv_item_community });
		listView.setAdapter(adapter);
		// The popup is as wide as the anchor view and is placed 5 px above the anchor's bottom
		// edge.
		PopupWindow window = new PopupWindow(listParent, view.getWidth(), LayoutParams.WRAP_CONTENT);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		// A background drawable together with outside touch lets a tap outside the popup close it.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAsDropDown(view, 0, -5);
		listView.setOnItemClickListener(new PopupItemSelectListener(this, data, key, window));
	}

	/*****************************************************************************************
	 * 复写方法
	 *****************************************************************************************/
	@Override
	public void initTitleBar() {
		// The left title-bar button closes the page through SendPostsCloseListener.
		setLeftClickListener(new SendPostsCloseListener(this));
		setTitleRes(R.string.publish_topic);
		showTitleBar();
	}

	@Override
	public void initComponents() {
		// Order matters: initThemes sets context first, and initViews must come before the adapter
		// setup and click binding that use its views.
		initThemes();
		initViews();
		initPictureAdapter();
		bindClickListeners();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_send_posts;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and failed captures change nothing.
		if (resultCode == RESULT_OK) {
			String picturePath = null;
			// 31221: 相册选图, 31222: 拍照, 31223: 裁剪
			if (requestCode == 31221) {
				picturePath = ImageUtils.getPathFromUri(this, data.getData());
			}
			if (requestCode == 31222) {
				picturePath = ImageUtils.getCameraImagePath();
			}
			if (requestCode == 31223) {
				picturePath = ImageUtils.saveImage(ImageUtils.extractImage(data));
			}
			// The chosen image is compressed, and only a non-null result path is kept; the grid is
			// refreshed either way.
			ImageUtils util = new ImageUtils();
			String smallPath = util.compressImage(picturePath);
			if (smallPath != null)
				imagePaths.add(smallPath);
			pictureAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * One handler serves the page's own views and the image dialog's buttons. Album and camera
	 * start their pickers and dismiss the dialog, and their results come back in onActivityResult.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_send_posts_board:
			showBoardPopup(boardLayout, "theme", themeList);
			break;
		case R.id.ll_send_posts_add_picture:
			showPicturePicker();
			break;
		case R.id.bt_posts_send_posts:
			submitPost();
			break;
		case R.id.btn_album:
			ImageUtils.openAlbum(this);
			imageChooseDialog.dismiss();
			break;
		case R.id.btn_camera:
			ImageUtils.openCamera(this, true);
			imageChooseDialog.dismiss();
			break;
		case R.id.btn_cancel:
			imageChooseDialog.dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Allows at most three pictures; at three or more, a toast is shown instead of the dialog.
	 */
	public void showPicturePicker() {
		if (imagePaths.size() >= 3) {
			ToastUtils.show(getBaseContext(), getString(R.string.most_add_picture));
		} else {
			showImageChooseDialog();
		}
	}

	/**
	 * Checks in order: a non-empty title, a body of at least 5 characters, and then the theme. The
	 * first failed check shows a toast and nothing is sent.
	 */
	public void submitPost() {
		String title = titleInput.getText().toString();
		String body = bodyInput.getText().toString();
		if (TextUtils.isEmpty(title)) {
			ToastUtils.show(getBaseContext(), getString(R.string.title_less));
		} else if (body.length() < 5) {
			ToastUtils.show(getBaseContext(), getString(R.string.body_less));
		} else if (selectedTheme == -1) {
			ToastUtils.show(getBaseContext(), "请选择主题");
		} else {
			getProgressDialog().setMessage("发帖中...");
			getProgressDialog().show();
			// Each picture is Base64-encoded and followed by a semicolon; a file that fails to
			// encode is skipped and not counted.
			StringBuffer picsBuffer = new StringBuffer();
			int picsCount = 0;
			for (int i = 0; i < imagePaths.size(); i++) {
				try {
					picsBuffer.append(Base64Util.encodeFile(imagePaths.get(i))).append(";");
					picsCount++;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Drops the trailing semicolon, so three pictures give a;b;c with count 3; with none
			// the string stays empty and the count is 0.
			if (picsCount > 0)
				picsBuffer.deleteCharAt(picsBuffer.length() - 1);
			HashMap<String, String> map = new HashMap<String, String>();
			// The three board names from initThemes map to ids 0, 1 and 2 in list order; any other
			// label, including an unchosen board, keeps 0.
			String themeId = "0";
			String board = boardName.getText().toString();
			if (board.equals("社区论坛")) {
				themeId = "0";
			} else if (board.equals("投诉")) {
				themeId = "2";
			} else if (board.equals("求助")) {
				themeId = "1";
			}
			map.put("gbsqUid", UserInfoUtils.getGbsqUserId(getBaseContext()));
			map.put("themeId", themeId);
			// A stored communityId is sent when present; otherwise a fixed default id is used.
			String commId = PrefUtils.getString(getBaseContext(), "communityId");
			map.put("communityId", TextUtils.isEmpty(commId) ? "440326003004" : commId);
			map.put("title", title);
			// The body is sent wrapped as a single HTML paragraph.
			map.put("body", "<p>" + body + "</p>");
			map.put("postsPic", picsBuffer.toString());
			map.put("postsPicCount", String.valueOf(picsCount));
			ForumSendApi api = new ForumSendApi();
			// The same class-name string is passed both to getRequester and to requestSendPosts.
			HttpRequester requester = getRequester("com.quarador.longhuabmt.activity.community.SendPostsActivity");
			api.requestSendPosts(requester, map, "com.quarador.longhuabmt.activity.community.SendPostsActivity",
					new SendPostsCallback(this));
		}
	}
}
