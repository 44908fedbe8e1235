/*
 * Runs one chat screen over the EaseUI base fragment and the Hyphenate client; chatType 1 is
 * single chat, 2 is group chat, and setUpView treats any other value as a chat room. onCreate
 * reads the arguments, initView binds the widgets and registers the extend menu, and setUpView
 * sets the title, observers, history and any forwarded message. Every outgoing text, image, voice,
 * location or big expression goes through sendMessage, which sets the chat type, attaches the
 * cached avatar and nick, and refreshes the list. Extend menu clicks start camera, gallery or map
 * screens, whose results come back through onActivityResult under request codes 2, 3 and 1.
 * onResume and onStop add and remove this fragment as message listener, and onDestroy removes the
 * group and room observers.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvovik.shop_qpmj.R;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import app.userprofile.UserProfile;
import app.userprofile.UserProfileDao;
import app.ui.listener.BackClickListener;
import app.ui.listener.ChatInputMenuListener;
import app.ui.listener.ChatMenuItemClickListener;
import app.ui.listener.ChatMessageListListener;
import app.ui.listener.ChatRefreshListener;
import app.ui.listener.ChatToggleClickListener;
import app.ui.listener.ChatTouchListener;
import app.ui.listener.EaseChatRefreshListener;
import app.ui.listener.FinishClickListener;
import app.ui.listener.ProgressDialogCallback;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseGroupRemoveListener;
import com.hyphenate.easeui.ui.EaseChatRoomListener;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.EMLog;

import java.io.File;
import java.util.List;

/**
 * Chat screen.
 * You need call setArguments to pass chatType and userId
 * <br/>
 */
public class MyEaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    /**
     * Filled in onCreate from getArguments(), which must not be null. Keys read are "chatType",
     * "userId" and "toUsername", plus "forward_msg_id" in setUpView.
     */
    public Bundle arguments;
    /**
     * Set in takePhoto and read back in onActivityResult for request code 2, so it must keep its
     * value between the two calls.
     */
    public File cameraFile;
    /**
     * Optional host hooks; when null, extend menu clicks use the built-in actions and
     * messageList.init gets no custom row provider.
     */
    public ChatEventListener chatListener;
    /**
     * Defaults to 1 (single chat) when the argument is missing.
     */
    public int chatType;
    public EaseChatInputMenu inputMenu;
    public ListView listView;
    public ClipboardManager clipboardManager;
    public SwipeRefreshLayout refreshLayout;
    public boolean messagesLoaded;
    /**
     * Created only for group chats; a non-null value tells onDestroy to unregister it.
     */
    public ConnectionObserver connectionObserver;
    /**
     * Created only for chat rooms; a non-null value tells onDestroy to unregister it.
     */
    public MessageObserver messageObserver;
    public EaseChatMessageList messageList;
    /**
     * Only setupMessageList sets this, and setUpView skips that for chat rooms. So onResume never
     * refreshes the list for chat type 3.
     */
    public boolean needsRefresh;
    public Handler handler = new Handler();
    public EaseVoiceRecorderView voiceRecorderView;
    public boolean sendEnabled = true;
    public int pageSize = 20;
    /**
     * Parallel arrays: index i of names, icons and types describes one extend menu entry.
     * registerExtendMenuItem loops over the length of names, so icons and types must be at least
     * as long.
     */
    public int[] menuItemNames = new int[]{2131689645, 2131689643, 2131689642};
    public int[] menuItemIcons = new int[]{2131165382, 2131165369, 2131165373};
    // item ids: 1 = take picture, 2 = pick picture, 3 = location
    public int[] menuItemTypes = new int[]{1, 2, 3};

    public ExtendMenuListener extendMenuListener;
    public Toolbar toolbar;
    public InputMethodManager inputManager;
    public EMConversation conversation;
    public String userId;
    public String toUsername;
    public EaseUser userInfo;

    /**
     * Opened on the first send and reused by every later send.
     */
    public SharedPreferences sharedPreferences = null;
    /**
     * Empty means not loaded yet: sendMessage re-reads an empty value from preferences on each
     * send, so a value stored later is picked up on the next message.
     */
    public String headImage = "";
    public String nickName = "";

    /**
     * init view  初始化视图
     */
    @Override
    public void initView() {
        // hold to record voice  录音
        voiceRecorderView = (EaseVoiceRecorderView) getView().findViewById(2131231450);
        // message list layout    消息布局
        messageList = (EaseChatMessageList) getView().findViewById(2131231112);
        // Sender nicknames appear on rows in group chats and chat rooms, not in single chats.
        if (chatType != 1)
            messageList.setShowUserNick(true);
        listView = messageList.getListView();
        extendMenuListener = new ExtendMenuListener();
        inputMenu = (EaseChatInputMenu) getView().findViewById(2131231025);
        // Needs inputMenu and extendMenuListener assigned above, because the loop passes both to
        // each registration.
        registerExtendMenuItem();   // 注册扩展菜单项

        // init input menu
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new ChatInputMenuListener(this));

        refreshLayout = messageList.getSwipeRefreshLayout();
        refreshLayout.setColorSchemeResources(2131034250, 2131034251, 2131034252, 2131034253);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Keeps the soft keyboard closed when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 注册扩展菜单项
     */
    public void registerExtendMenuItem() {
        for (int i = 0; i < menuItemNames.length; i++) {
            // For i = 0 this registers the first name and icon with id 1, which ExtendMenuListener
            // maps to takePhoto.
            inputMenu.registerExtendMenuItem(menuItemNames[i], menuItemIcons[i], menuItemTypes[i], extendMenuListener);
        }
    }

    /**
     * 初始化视图后 设置标题、消息列表和监听
     */
    @Override
    public void setUpView() {
        // The raw user id is the fallback title; single chats replace it with the nickname when
        // onCreate found user info.
        titleBar.setTitle(userId);
        if (chatType == 1) {   // single chat  单聊
            if (userInfo != null) {  // 对方资料
                if (userInfo != null) {
                    titleBar.setTitle(userInfo.getNickname());
                }
            }
            titleBar.setRightImageResource(2131165441);
        } else {
            titleBar.setRightImageResource(2131165474);
            if (chatType == 2) {  // 是群聊
                EMClient.getInstance().groupManager().getGroup(userId);
                // 监听群组变化，onDestroy 中移除
                connectionObserver = new ConnectionObserver();
                EMClient.getInstance().groupManager().addGroupChangeListener(connectionObserver);
            } else {    // 聊天室
                messageObserver = new MessageObserver();
                // onDestroy removes this observer and also leaves the room.
                EMClient.getInstance().chatroomManager().addChatRoomChangeListener(messageObserver);
                joinChatRoom();
            }

        }

        // Chat rooms skip this, so conversation stays null and needsRefresh stays false;
        // sendMessage then does not refresh the list for them either.
        if (chatType != 3) {
            // 加载消息
            loadMessages();
            // Runs after loadMessages, so the conversation for userId already exists and is marked
            // read when the list is initialised.
            setupMessageList();
        }

        titleBar.setLeftLayoutClickListener(new BackClickListener(this));    // 监听返回按钮
        titleBar.setRightLayoutClickListener(new ChatToggleClickListener(this));

        setRefreshListener();

        // 转发消息
        String forward_msg_id = getArguments().getString("forward_msg_id");
        if (forward_msg_id != null) {
            // 发送要转发的消息
            forwardMessage(forward_msg_id);
        }
    }

    public void setupMessageList() {    // 基本的配置 & 添加触摸监听
        // A null provider leaves the list with its default row types.
        messageList.init(userId, chatType, chatListener != null ? chatListener.getExtensionProvider() : null);
        setMessageClickListener();
        messageList.getListView().setOnTouchListener(new ChatTouchListener(this));
        // From here on, onResume refreshes the list and sendMessage scrolls it to the newest
        // message.
        needsRefresh = true;// 处于需要刷新
    }

    public void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
    }

    /**
     * 当 返回键 被点击
     */
    public void onBackPressed() {
        // The activity finishes, the group @ state is cleared or the room is left only when
        // inputMenu.onBackPressed returns true.
        if (inputMenu.onBackPressed()) {
            getActivity().finish();
            if (chatType == 2) {
                EaseAtMessageHelper.get().removeAtMeGroup(userId);
                EaseAtMessageHelper.get().cleanToAtUserList();
            }
            if (chatType == 3) {
                // 退出 聊天室
                EMClient.getInstance().chatroomManager().leaveChatRoom(userId);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so chatType, userId and toUsername are already set when the
        // base class runs its own onCreate.
        arguments = getArguments();
        // 获取聊天的类别 & 获取用户的 ID
        chatType = arguments.getInt("chatType", 1);
        userId = arguments.getString("userId");

        if (!TextUtils.isEmpty(userId)) {  // 传过来用户 ID 不为空，获取用户信息
            // A null or empty id skips the lookup and leaves userInfo null; the title code in
            // setUpView and onViewCreated handles that.
            userInfo = EaseUserUtils.getUserInfo(userId);
        }
        toUsername = arguments.getString("toUsername");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131427537, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {      // 不可见了 取消监听 然后离开前台
        super.onStop();
        // Pairs with addMessageListener in onResume, so onMessageReceived fires only between
        // onResume and onStop.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // Pairs with pushActivity in onResume.
        EaseUI.getInstance().popActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each observer exists only for its matching chat type, so these null checks also cover
        // single chats.
        if (connectionObserver != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(connectionObserver);
        }
        if (messageObserver != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(messageObserver);
        }
        // The room is left on teardown as well as in onBackPressed.
        if (chatType == 3) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(userId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            messageList.refresh();
        }

        EaseUI.getInstance().pushActivity(getActivity());
        // Added on every resume and removed in onStop.
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (chatType == 2) {
            // The group's @-me marker is cleared each time the screen resumes.
            EaseAtMessageHelper.get().removeAtMeGroup(userId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 显示标题
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        toolbar.inflateMenu(2131492866);
        toolbar.setOnMenuItemClickListener(new ChatMenuItemClickListener(this));
        TextView tvTitle = (TextView) view.findViewById(2131231360);
        // Title priority: the toUsername argument, then the stored profile nick, then the EaseUI
        // display name, then the raw id. For example, with no toUsername and no stored profile but
        // userInfo present, its display name is shown.
        if (TextUtils.isEmpty(toUsername)) {
            UserProfileDao dao = new UserProfileDao(getActivity());
            UserProfile profile = dao.findProfile(userId);
            if (profile != null) {
                tvTitle.setText(profile.getNick());
            } else if (userInfo != null) {
                tvTitle.setText(userInfo.getDisplayName());
            } else {
                tvTitle.setText(userId);
            }
        } else {
            tvTitle.setText(toUsername);
        }
    }

    public void joinChatRoom() {
        // The dialog is passed to the join callback; nothing in this method dismisses it.
        ProgressDialog loadingDialog = ProgressDialog.show(getActivity(), "", "Joining......");
        EMClient.getInstance().chatroomManager().joinChatRoom(userId, new ProgressDialogCallback(this, loadingDialog));
    }

    public void loadMessages() {
        // The third argument true asks the client to create the conversation if it does not exist;
        // opening the chat then marks all its messages read.
        conversation = EMClient.getInstance().chatManager().getConversation(userId, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
    }

    public void setMessageClickListener() {// 消息点击监听
        messageList.setItemClickListener(new ChatMessageListListener(this));
    }

    //发送 位置
    public void sendLocation(double latitude, double longitude, String address) {
        // Addressed to userId; sendMessage sets the group or room chat type.
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, userId));
    }

    public void sendMessage(EMMessage message) {
        // A null message is ignored before the host hook runs.
        if (message == null) {
            return;
        }
        if (chatListener != null) {
            // The host sees the message before the chat type and the avatar and nick attributes
            // are set.
            chatListener.onMessageSend(message);
        }
        // set chat type
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }

        if (sharedPreferences == null)
            sharedPreferences = getActivity().getSharedPreferences("easechat", getActivity().MODE_MULTI_PROCESS);
        if (TextUtils.isEmpty(headImage)) {
            headImage = sharedPreferences.getString("headimg", "");
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = sharedPreferences.getString("nick", "");
        }
        // Every message sent from this screen carries these two attributes, as empty strings when
        // nothing is stored.
        message.setAttribute("headimg", headImage);
        message.setAttribute("nick", nickName);

        EMClient.getInstance().chatManager().sendMessage(message);  // 发送聊天信息
        // Only a list set up by setupMessageList is refreshed, which excludes chat rooms.
        if (needsRefresh) {
            messageList.refreshSelectLast();
        }
    }

    //发送一个图片 方法
    public void sendImage(String filePath) {
        // false sends the image without the original-image flag.
        sendMessage(EMMessage.createImageSendMessage(filePath, false, userId));
    }

    //发送语音 方法
    public void sendVoice(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, userId));
    }

    //发送文字 方法
    public void sendText(String content) {
        // Text containing an @-name goes through sendGroupMessage, which sends only in group
        // chats; in other chats it logs an error and sends nothing.
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendGroupMessage(content);
        } else {
            sendMessage(EMMessage.createTxtSendMessage(content, userId));
        }
    }

    public final void sendGroupMessage(String content) {
        if (chatType == 2) {
            EMMessage message = EMMessage.createTxtSendMessage(content, userId);
            EMClient.getInstance().groupManager().getGroup(userId);
            sendMessage(message);
            return;
        }
        EMLog.e("MyEaseChatFragment", "only support group chat message");
    }

    //发送大表情
    public void sendBigExpression(String name, String identityCode) {
        sendMessage(EaseCommonUtils.createExpressionMessage(userId, name, identityCode));
    }

    // 根据 Uri 发送一个图片
    public void sendImageUri(Uri selectedImage) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Queries the media store's DATA column to get the file path behind a content Uri.
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        // A null cursor falls back to treating the Uri's path as a plain file path.
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
            // Both a null path and the text "null" count as missing: a centred toast is shown and
            // nothing is sent.
            if (filePath == null || filePath.equals("null")) {
                Toast toast = Toast.makeText(getActivity(), 2131689668, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImage(filePath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(getActivity(), 2131689668, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImage(file.getAbsolutePath());
        }

    }

    public void forwardMessage(String forward_msg_id) {
        // Looked up by id in the local store; its type decides how it is re-sent into this
        // conversation.
        EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
        EMMessage.Type type = forward_msg.getType();

        switch (type) {
            case TXT:
                // 发送的是 文本
                if (forward_msg.getBooleanAttribute("em_is_big_expression", false)) {
                    // 是否是 大表情
                    sendBigExpression(((EMTextMessageBody) forward_msg.getBody()).getMessage(),
                            forward_msg.getStringAttribute("em_expression_id", null));
                } else {
                    sendText(((EMTextMessageBody) forward_msg.getBody()).getMessage());
                }

                break;
            case IMAGE: // 图片
                // 获取图片信息
                EMImageMessageBody imgBody = (EMImageMessageBody) forward_msg.getBody();
                String localPath = imgBody.getLocalUrl();
                if (localPath != null) {
                    File file = new File(localPath);
                    // 判断图片文件是否存在， 不存在就直接获取 远程路径地址
                    String filePath = (!file.exists() ? imgBody.getRemoteUrl() : localPath);
                    sendImage(filePath);
                }

                break;
            default:
                // Other message types are not forwarded.
                break;
        }

        // If the forwarded message came from a chat room, the room it was sent to is left
        // afterwards.
        if (forward_msg.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(forward_msg.getTo());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled capture, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // The request codes match their starters: 2 from takePhoto, 3 from pickImage, 1 from
            // the map screen.
            if (requestCode == 2) {//拍照
                // The image is sent only if the file that takePhoto prepared was actually written.
                if (cameraFile != null && cameraFile.exists())
                    sendImage(cameraFile.getAbsolutePath());
            } else if (requestCode == 3) {//选择照片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendImageUri(selectedImage);
                    }
                }

            } else if (requestCode == 1) { // 位置
                // Missing extras default to 0; the location is sent only with a non-empty address,
                // otherwise a toast is shown.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                if (locationAddress != null && !locationAddress.equals("")) {
                    sendLocation(latitude, longitude, locationAddress);
                } else {
                    Toast.makeText(getActivity(), 2131689970, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Acts only when the window is not in the hidden keyboard state and a view has focus,
        // because hiding the keyboard needs that view's window token.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void leaveChat() {
        if (chatType == 2) {
            EMClient.getInstance().groupManager().getGroup(userId);
        } else if (chatType == 3) {
            // For chat rooms the exit is reported to the host, when a listener is set.
            if (chatListener != null)
                chatListener.onChatRoomExit();
        }
    }

    /**
     * 收到消息：属于当前会话的消息到达时刷新列表并滚到最后
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Matching sender or recipient against userId covers messages from the peer and messages
        // addressed to a group or room id. The loop stops at the first match, so one refresh
        // covers the whole batch.
        for (EMMessage message : messages) {
            if (userId != null && (userId.equals(message.getFrom()) || userId.equals(message.getTo()))) {
                // 正在看的会话，消息即为已读
                if (conversation != null) {
                    conversation.markAllMessagesAsRead();
                }
                messageList.refreshSelectLast();
                break;
            }
        }
    }

    public void showClearDialog() {
        String str = getResources().getString(2131689579);
        // The confirm result goes to EaseChatRefreshListener.
        EaseAlertDialog dialog = new EaseAlertDialog(getActivity(), null, str, null, new EaseChatRefreshListener(this), true);
        dialog.show();
    }


    /**
     * 监听 扩展菜单
     */
    class ExtendMenuListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        /**
         * 点击扩展菜单
         *
         * @param itemId
         * @param view
         */
        @Override
        public void onClick(int itemId, View view) {
            // 外部接口已处理则不再处理
            if (chatListener != null && chatListener.onExtendMenuItem(itemId, view)) {
                return;
            }
            switch (itemId) {
                case 1:
                    takePhoto();
                    break;
                case 2:
                    pickImage();
                    break;
                case 3:
                    // Request code 1 sends the map result to the location branch of
                    // onActivityResult.
                    startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), 1);  // 地图
                    break;
                default:
                    break;
            }
        }
    }

    public void takePhoto() {
        // Capture needs external storage for the image directory; without it a toast is shown and
        // no camera starts.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(getActivity(), 2131689845, Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is the current user plus a millisecond timestamp plus .jpg, so user "a" at 1000
        // ms gives a1000.jpg and each capture gets a new file. mkdirs creates the directory if it
        // is missing.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri imageUri = FileProvider.getUriForFile(getActivity(), "com.cyvovik.shop_qpmj.fileProvider", cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pickImage() {    // 跳到 系统相册中
        Intent intent;
        // Below KitKat a generic image chooser is used, otherwise the media store picker; both
        // return under request code 3.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 3);
    }

    /**
     * Event listener  聊天事件 监听器
     */
    public interface ChatEventListener {
        boolean onExtendMenuItem(int itemId, View view);

        void onMessageSend(EMMessage message);

        void onChatRoomExit();

        EaseCustomChatRowProvider getExtensionProvider();
    }

    /**
     * Adds nothing to its EaseUI base; an instance is created only for group chats.
     */
    class ConnectionObserver extends EaseGroupRemoveListener {

    }

    class MessageObserver extends EaseChatRoomListener {

    }


}
