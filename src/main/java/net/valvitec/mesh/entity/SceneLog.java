/*
 * Gson model of one scene-run entry; only the run time is read, as the string the server sent,
 * unparsed.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One run of a scene. createdAt is "yyyy-MM-dd HH:mm:ss".
 */
public class SceneLog {

    @SerializedName("createdAt")
    public String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }
}
