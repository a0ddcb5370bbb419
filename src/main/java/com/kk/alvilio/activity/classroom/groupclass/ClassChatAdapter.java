/*
 * Keeps the chat rows in arrival order, and inserts history ahead of them. Each row is aligned
 * right when its sender id equals imUserId. Its name comes from senderName, which tries the
 * message's own user info, then the teacher id, then the student list given through
 * setStudentInfoListBeanList, and last the raw sender id. Messages passed to onSendMessageError
 * also go into a second list, which only decides whether the not-sent marker shows; the row order
 * still comes from messages alone.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the class chat: sender name and text. The user's own messages sit on the right; one
 * whose sending failed is marked as not sent.
 */
public class ClassChatAdapter extends RecyclerView.Adapter<ClassChatAdapter.ChatViewHolder> {

    private Context context;
    private String imUserId;
    private int teacherId;
    private String teacherName;
    /**
     * Duplicates are found with List.contains and indexOf, so two messages count as the same when
     * Message.equals says so.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * Only onBindViewHolder reads this list, and nothing here removes from it, so a message marked
     * as not sent stays marked while this adapter lives.
     */
    private List<Message> failedMessages = new ArrayList<>();
    private List<GetPublicLessonDetailsVO.StudentInfoListBean> studentInfoListBeanList = new ArrayList<>();

    public ClassChatAdapter(Context context, String imUserId, int teacherId, String teacherName) {
        this.context = context;
        this.imUserId = imUserId;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
    }

    /**
     * The class's students, used to name senders whose message carries no user info.
     */
    public void setStudentInfoListBeanList(List<GetPublicLessonDetailsVO.StudentInfoListBean> studentInfoListBeanList) {
        // A null argument becomes an empty list, so the loop in senderName never meets null. A
        // non-null list is kept as the same reference that was passed in.
        this.studentInfoListBeanList = studentInfoListBeanList != null ? studentInfoListBeanList : new ArrayList<GetPublicLessonDetailsVO.StudentInfoListBean>();
        notifyDataSetChanged();
    }

    public void appendData(Message message) {
        // A message already shown, for example one delivered twice, is dropped, so it keeps a
        // single row.
        if (message == null || messages.contains(message)) {
            return;
        }
        messages.add(message);
        // The new message is always last, so only that one position is announced instead of
        // redrawing every row.
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * History comes before everything already shown.
     */
    public void appendHistory(List<Message> history) {
        // History is not checked against what is shown. Every existing row moves down by
        // history.size(), so the whole list is redrawn: with 3 rows shown and 5 history messages,
        // the old rows end up at positions 5 to 7.
        messages.addAll(0, history);
        notifyDataSetChanged();
    }

    /**
     * The message stays in the list, marked as not sent.
     */
    public void onSendMessageError(Message message) {
        if (message == null) {
            return;
        }
        failedMessages.add(message);
        int index = messages.indexOf(message);
        // A message that failed before appendData ever saw it is added at the end. One already
        // listed keeps its place and only its row is rebound, so that the marker appears.
        if (index < 0) {
            messages.add(message);
            notifyItemInserted(messages.size() - 1);
        } else {
            notifyItemChanged(index);
        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        Message message = messages.get(position);
        // TextUtils.equals accepts null on either side, so a message with no sender id counts as
        // mine only when imUserId is null too.
        boolean mine = TextUtils.equals(imUserId, message.getSenderUserId());
        holder.layout.setGravity(mine ? Gravity.END : Gravity.START);
        holder.nameView.setText(senderName(message));
        MessageContent content = message.getContent();
        // Content that is not a TextMessage shows an empty text, but the row and the sender name
        // still appear.
        holder.contentView.setText(content instanceof TextMessage ? ((TextMessage) content).getContent() : "");
        holder.stateView.setVisibility(failedMessages.contains(message) ? View.VISIBLE : View.GONE);
    }

    /**
     * The name sent with the message, else the teacher's or a listed student's name by id, else the
     * sender id itself.
     */
    private String senderName(Message message) {
        MessageContent content = message.getContent();
        // A name carried in the message wins over the teacher and student lookups, even for the
        // teacher's own messages.
        if (content != null && content.getUserInfo() != null && !TextUtils.isEmpty(content.getUserInfo().getName())) {
            return content.getUserInfo().getName();
        }
        String sender = message.getSenderUserId();
        // The teacher id is compared as decimal text, e.g. teacherId 1024 matches sender "1024"
        // only.
        if (TextUtils.equals(String.valueOf(teacherId), sender)) {
            return teacherName;
        }
        for (GetPublicLessonDetailsVO.StudentInfoListBean student : studentInfoListBeanList) {
            if (TextUtils.equals(String.valueOf(student.getUserId()), sender)) {
                // The English nickname is preferred, and the Chinese one is used when the English
                // one is empty.
                return TextUtils.isEmpty(student.getEnNickname()) ? student.getCnNickname() : student.getEnNickname();
            }
        }
        // This fallback is the raw id, and it is null when the message has no sender id.
        return sender;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Looks up the row's four views once per inflated row, so binding does no findViewById calls.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameView;
        TextView contentView;
        TextView stateView;

        ChatViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout_chat_item);
            nameView = (TextView) itemView.findViewById(R.id.text_chat_name);
            contentView = (TextView) itemView.findViewById(R.id.text_chat_content);
            stateView = (TextView) itemView.findViewById(R.id.text_chat_state);
        }
    }
}
