package com.ralnotra.androidsdk.stickymessage.model;

import androidx.annotation.Nullable;

/**
 * A sticky message: a notification (its id and topic) whose text stays shown to the customer.
 */
public class Message {

    @Nullable
    private String id;

    @Nullable
    private String topic;

    @Nullable
    private String description;

    @Nullable
    public String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getTopic() {
        return topic;
    }

    public void setTopic(@Nullable String topic) {
        this.topic = topic;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }
}
