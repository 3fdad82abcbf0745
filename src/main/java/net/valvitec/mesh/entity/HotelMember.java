/*
 * Holds one hotel member record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor write and read the nine fields in one shared order, which is not the
 * declaration order. CREATOR passes each incoming Parcel to that constructor.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelMember implements Parcelable {
    public static final String HOTEL_MEMBER = "hotel_member";

    @SerializedName("id")
    public int id;

    /**
     * Boxed so that a missing role can stay null, which is why it is parcelled with
     * writeValue/readValue rather than writeInt.
     */
    @SerializedName("roles_id")
    public Integer rolesId;

    @SerializedName("roleName")
    public String roleName;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("username")
    public String username;

    @SerializedName("state")
    public int state;

    @SerializedName("hotelCount")
    public int hotelCount;

    @SerializedName("job")
    public String job;

    @SerializedName("remark")
    public String remark;

    /**
     * No-argument constructor that Gson can use before it assigns fields from JSON.
     */
    public HotelMember() {
    }

    public int getHotelCount() {
        return hotelCount;
    }

    public int getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleName() {
        return roleName;
    }

    public Integer getRolesId() {
        return rolesId;
    }

    public int getState() {
        return state;
    }

    public String getUsername() {
        return username;
    }

    public void setHotelCount(int hotelCount) {
        this.hotelCount = hotelCount;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public void setJob( String job ) {
        this.job = job;
    }

    public void setNickname( String nickname ) {
        this.nickname = nickname;
    }

    public void setRemark( String remark ) {
        this.remark = remark;
    }

    public void setRoleName( String roleName ) {
        this.roleName = roleName;
    }

    public void setRolesId( Integer rolesId ) {
        this.rolesId = rolesId;
    }

    public void setState( int state ) {
        this.state = state;
    }

    public void setUsername( String username ) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no special contents such as file descriptors are marshalled.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest , int flags ) {
        dest.writeInt( this.id );
        dest.writeString( this.nickname );
        dest.writeString( this.username );
        dest.writeInt( this.state );
        dest.writeString( this.job );
        dest.writeString( this.remark );
        dest.writeInt( this.hotelCount );
        // writeValue tags the value with its type, so a null rolesId comes back as null.
        dest.writeValue( this.rolesId );
        dest.writeString( this.roleName );
    }

    public static final Creator<HotelMember> CREATOR = new Creator<HotelMember>() {
        @Override
        public HotelMember createFromParcel( Parcel source ) {
        return new HotelMember( source );
        }

        @Override
        public HotelMember[] newArray( int size ) {
            return new HotelMember[size];
        }
    };

    /**
     * Mirrors writeToParcel read for read. In this class only CREATOR calls it.
     */
    public HotelMember( Parcel in ) {
        this.id = in.readInt();
        this.nickname = in.readString();
        this.username = in.readString();
        this.state = in.readInt();
        this.job = in.readString();
        this.remark = in.readString();
        this.hotelCount = in.readInt();
        // The class loader lets readValue resolve the tagged value, and the cast gives null when
        // null was written.
        this.rolesId = ( Integer ) in.readValue( Integer.class.getClassLoader() );
        this.roleName = in.readString();
    }
}
