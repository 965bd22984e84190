/*
 * A community post that a multi-type list shows in one of three layouts, chosen by its image
 * count. It also keeps local UI state: whether the body is expanded, and whether the current user
 * liked the post. changeFabulous keeps the like flag and the liker list in step, using the
 * logged-in user from UserRequest. getComment creates its list lazily, so callers can add to it
 * without a null check.
 */
package com.milanix.shilixiaoyuanapp.model.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.UserEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 社区动态
 */
public class CommunityModel implements MultiItemEntity {
    /**
     * 条目类型，对应 CommunityAdapter：0 纯文本，1 多张图片，2 一张图片
     */
    public static final int TYPE_TEXT = 0;
    /**
     * The three type values follow the image count; see getItemType.
     */
    public static final int TYPE_MORE_PIC = 1;
    public static final int TYPE_ONE_PIC = 2;

    private int id;
    private int userId;
    private String nickName;
    private String headImg;
    private boolean teacher;//是否老师
    private String body;
    private String address;
    private String intime;
    private List<String> images;
    private boolean fabulous;//自己是否已点赞
    private List<FabulousUser> fabulousUser;
    private List<Comment> comment;
    /**
     * Local display state only, false until setExpanded changes it.
     */
    private boolean expanded;//正文是否展开

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isTeacher() {
        return teacher;
    }

    public String getBody() {
        return body;
    }

    public String getAddress() {
        return address;
    }

    public String getIntime() {
        return intime;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isFabulous() {
        return fabulous;
    }

    public List<FabulousUser> getFabulousUser() {
        return fabulousUser;
    }

    public List<Comment> getComment() {
        // Creates and keeps an empty list on first call, so a post without comments returns the
        // same mutable list every time and additions made through it stay.
        if (comment == null) {
            comment = new ArrayList<>();
        }
        return comment;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * 点赞/取消点赞成功后：切换点赞状态，并在点赞人列表中加入或去掉自己
     */
    public void changeFabulous() {
        // The flag flips before the user check, so with no logged-in user only the flag changes
        // and the liker list is left as it was.
        fabulous = !fabulous;
        UserEntity user = UserRequest.getInstance().getUser();
        if (user == null) {
            return;
        }
        // Created on demand so the first like can be added to a post that arrived with no likers.
        if (fabulousUser == null) {
            fabulousUser = new ArrayList<>();
        }
        if (fabulous) {
            // Stores the user's id and nick name, so the liker shows with the current nick name.
            fabulousUser.add(new FabulousUser(user.getUserId(), user.getNickName()));
        } else {
            // Removing through the iterator drops every entry with the user's id in one pass
            // without a ConcurrentModificationException; for example, two matching entries are
            // both removed.
            Iterator<FabulousUser> iterator = fabulousUser.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getUserId() == user.getUserId()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public int getItemType() {
        // Example: null or 0 images give TYPE_TEXT, 1 image gives TYPE_ONE_PIC, and 3 images give
        // TYPE_MORE_PIC.
        if (images == null || images.isEmpty()) {
            return TYPE_TEXT;
        }
        return images.size() == 1 ? TYPE_ONE_PIC : TYPE_MORE_PIC;
    }

    /**
     * 评论：type 1 评论动态，其他 回复评论（commentUser 为被回复人）
     */
    public static class Comment {
        private int id;
        private int type;
        private String nickName;
        private String commentUser;
        private String comment;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * The only setter on a comment: the nick name can be replaced after loading while the text
         * and target stay fixed.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCommentUser() {
            return commentUser;
        }

        public String getComment() {
            return comment;
        }
    }

    /**
     * 点赞的人
     */
    public static class FabulousUser {
        private int userId;
        private String name;

        /**
         * Built by changeFabulous from the current user, so a local like shows immediately without
         * a reload.
         */
        public FabulousUser(int userId, String name) {
            this.userId = userId;
            this.name = name;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }
}
