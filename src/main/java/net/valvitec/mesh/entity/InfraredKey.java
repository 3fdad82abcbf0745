/*
 * Models one infrared remote key with its id, name, keyName, value, protocolName, bit and raw
 * list, filled from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the seven parcelled fields in the same
 * order. The visible flag is left out of both JSON and Parcel handling, so it is always true on
 * arrival.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfraredKey implements Parcelable {
    public static final String INFRARED_KEYS = "infrared_keys";

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("key_name")
    public String keyName;

    @SerializedName("value")
    public long value;

    @SerializedName("protocol_name")
    public String protocolName;

    @SerializedName("bit")
    public long bit;

    @SerializedName("raw")
    public List<Long> raw;

    /**
     * Because the field is transient, Gson skips it by default and the SerializedName has no
     * effect. It is also never parcelled, and the initializer runs in both constructors, so any
     * key built from JSON or a Parcel starts with visible set to true.
     */
    @SerializedName( "visible" )
    public transient boolean visible=true;

    /**
     * Gson can build instances through this constructor, and the field initializer still sets
     * visible to true.
     */
    public InfraredKey() {
    }

    public long getBit() {
        return bit;
    }

    public Integer getId() {
        return id;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getName() {
        return name;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public List<Long> getRaw() {
        return raw;
    }

    public long getValue() {
        return value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setBit( long bit ) {
        this.bit = bit;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    public void setKeyName( String keyName ) {
        this.keyName = keyName;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public void setProtocolName( String protocolName ) {
        this.protocolName = protocolName;
    }

    public void setRaw( List<Long> raw ) {
        this.raw = raw;
    }

    public void setValue( long value ) {
        this.value = value;
    }

    public void setVisible( boolean visible ) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while numbers and the raw list are not, and a
        // null field prints as null.
        StringBuilder builder = new StringBuilder( "InfraredKey{" );
        builder.append( "id=" ).append( this.id );
        builder.append( ", name='" ).append( this.name ).append( '\'' );
        builder.append( ", keyName='" ).append( this.keyName ).append( '\'' );
        builder.append( ", value=" ).append( this.value );
        builder.append( ", protocolName='" ).append( this.protocolName ).append( '\'' );
        builder.append( ", bit=" ).append( this.bit );
        builder.append( ", raw=" ).append( this.raw );
        builder.append( ", visible=" ).append( this.visible );
        builder.append( '}' );
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest , int flags ) {
        // writeValue lets a null id pass through, which writeInt could not do.
        dest.writeValue( this.id );
        dest.writeString( this.name );
        dest.writeString( this.keyName );
        dest.writeLong( this.value );
        dest.writeString( this.protocolName );
        dest.writeLong( this.bit );
        dest.writeList( this.raw );
    }

    public static final Creator<InfraredKey> CREATOR = new Creator<InfraredKey>() {
        @Override
        public InfraredKey createFromParcel( Parcel source ) {
            return new InfraredKey( source );
        }

        @Override
        public InfraredKey[] newArray( int size ) {
            return new InfraredKey[size];
        }
    };

    public InfraredKey( Parcel in ) {
        // readValue returns null when a null id was written.
        this.id = ( Integer ) in.readValue( Integer.class.getClassLoader() );
        this.name = in.readString();
        this.keyName = in.readString();
        this.value = in.readLong();
        this.protocolName = in.readString();
        this.bit = in.readLong();
        // A fresh list is allocated here and readList fills it, so raw is never null once this
        // constructor returns, even if it was null when written.
        this.raw = new ArrayList<Long>();
        in.readList( this.raw , Long.class.getClassLoader() );
    }
}
