/*
 * Holds one playable track as four public mutable fields: a title, an artist, an integer image
 * resource id and a relative audio path. A static factory supplies a fixed catalogue of these
 * tracks. Each call to getAllSongs builds a fresh array of fresh objects, so callers may reorder
 * or edit what they get without affecting what other calls return. equals, hashCode and toString
 * all use the same four fields, so two separately built songs with matching data compare equal and
 * hash alike.
 */
package app.model;

import com.renedev.hamakisongs.R;

/**
 * Declared final, so no subclass can add state that the instanceof check in equals would ignore.
 */
public final class Song {
    /**
     * Title text, read by the playback updater for the action bar title; may be null, which
     * equals, hashCode and toString all tolerate.
     */
    public String songName;
    /**
     * Artist text, compared with Objects.equals so a null here only matches another null.
     */
    public String artistName;
    /**
     * An Android resource id, not an index; every catalogue entry uses the same mipmap id, and
     * equals compares it with == since it is a primitive.
     */
    public int artResource;
    /**
     * A relative path, not a full file path or URI; every catalogue entry has the form music/
     * followed by the same text as its songName and then .mp3.
     */
    public String songResource;

    /**
     * Stores the arguments as given with no checks, so null strings and any int id are accepted.
     */
    public Song(String songName, String artistName, int artResource, String songResource) {
        this.songName = songName;
        this.artistName = artistName;
        this.artResource = artResource;
        this.songResource = songResource;
    }

    /**
     * Returns a new 40-element array on every call, with new Song objects each time; array
     * position is the only order the catalogue has. Because the fields are public and mutable,
     * editing an element changes only that returned array, never the result of a later call.
     */
    public static final Song[] getAllSongs() {
        // All entries but the fifth carry the same artistName value, while the fifth has a longer
        // one. Adding a track means adding an entry here and a matching file under the music/
        // path, since nothing here checks that the file exists.
        return new Song[]{
                new Song("\u0627\u0628\u0639\u062f \u062a\u062c\u064a\u0646\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0627\u0628\u0639\u062f \u062a\u062c\u064a\u0646\u064a.mp3"),
                new Song("\u0623\u062c\u0645\u0644 \u064a\u0648\u0645", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0623\u062c\u0645\u0644 \u064a\u0648\u0645.mp3"),
                new Song("\u0627\u062d\u0644\u0649 \u062d\u0627\u062c\u0629 \u0641\u064a\u0643\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0627\u062d\u0644\u0649 \u062d\u0627\u062c\u0629 \u0641\u064a\u0643\u064a.mp3"),
                new Song("\u0627\u0646\u062a \u062d\u0628\u064a\u0628\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0627\u0646\u062a \u062d\u0628\u064a\u0628\u064a.mp3"),
                new Song("\u0623\u0648\u0644 \u0645\u0631\u0629", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a \u0648\u062f\u0646\u064a\u0627 \u0633\u0645\u064a\u0631", R.mipmap.hamaki, "music/\u0623\u0648\u0644 \u0645\u0631\u0629.mp3"),
                new Song("\u0628\u062a\u062f\u0627\u0631\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0628\u062a\u062f\u0627\u0631\u064a.mp3"),
                new Song("\u0628\u062d\u0628\u0643 \u0643\u0644 \u064a\u0648\u0645 \u0627\u0643\u062a\u0631", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0628\u062d\u0628\u0643 \u0643\u0644 \u064a\u0648\u0645 \u0627\u0643\u062a\u0631.mp3"),
                new Song("\u0628\u0639\u062f\u0646\u0627 \u0644\u064a\u0647", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0628\u0639\u062f\u0646\u0627 \u0644\u064a\u0647.mp3"),
                new Song("\u0628\u0642\u064a\u062a \u0645\u0639\u0627\u0647", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0628\u0642\u064a\u062a \u0645\u0639\u0627\u0647.mp3"),
                new Song("\u062d\u0627\u062c\u0629 \u0645\u0633\u062a\u062e\u0628\u064a\u0629", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u062d\u0627\u062c\u0629 \u0645\u0633\u062a\u062e\u0628\u064a\u0629.mp3"),
                new Song("\u062f\u0647 \u0644\u0648\u0644\u0627\u0643", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u062f\u0647 \u0644\u0648\u0644\u0627\u0643.mp3"),
                new Song("\u0631\u0627\u0633\u0645\u0643 \u0641\u064a \u062e\u064a\u0627\u0644\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0631\u0627\u0633\u0645\u0643 \u0641\u064a \u062e\u064a\u0627\u0644\u064a.mp3"),
                new Song("\u0634\u062e\u0628\u0637 \u0639\u0644\u0649 \u0627\u0644\u062d\u064a\u0637", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0634\u062e\u0628\u0637 \u0639\u0644\u0649 \u0627\u0644\u062d\u064a\u0637.mp3"),
                new Song("\u0639\u0645\u0631\u0647 \u0645\u0627\u064a\u063a\u064a\u0628", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0639\u0645\u0631\u0647 \u0645\u0627\u064a\u063a\u064a\u0628.mp3"),
                new Song("\u0639\u064a\u0648\u0646\u064a \u0633\u0647\u0631\u0627\u0646\u0629", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0639\u064a\u0648\u0646\u064a \u0633\u0647\u0631\u0627\u0646\u0629.mp3"),
                new Song("\u0642\u062f\u0627\u0645 \u0627\u0644\u0646\u0627\u0633", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0642\u062f\u0627\u0645 \u0627\u0644\u0646\u0627\u0633.mp3"),
                new Song("\u0643\u0627\u0646 \u0645\u0627\u0644\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0643\u0627\u0646 \u0645\u0627\u0644\u064a.mp3"),
                new Song("\u0643\u0627\u0646 \u0648\u0643\u0627\u0646", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0643\u0627\u0646 \u0648\u0643\u0627\u0646.mp3"),
                new Song("\u0643\u0627\u0646\u062a \u0647\u0646\u0627\u0643", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0643\u0627\u0646\u062a \u0647\u0646\u0627\u0643.mp3"),
                new Song("\u0643\u0644 \u064a\u0648\u0645 \u0645\u0646 \u062f\u0647", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0643\u0644 \u064a\u0648\u0645 \u0645\u0646 \u062f\u0647.mp3"),
                new Song("\u0644\u0633\u0647 \u0628\u062a\u062e\u0627\u0641", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0644\u0633\u0647 \u0628\u062a\u062e\u0627\u0641.mp3"),
                new Song("\u0644\u064a\u0644\u0649", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0644\u064a\u0644\u0649.mp3"),
                new Song("\u0645\u0627\u0628\u0644\u0627\u0634", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0645\u0627\u0628\u0644\u0627\u0634.mp3"),
                new Song("\u0645\u0627\u0644\u0628\u062f\u0627\u064a\u0629", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0645\u0627\u0644\u0628\u062f\u0627\u064a\u0629.mp3"),
                new Song("\u0645\u0627\u064a\u0646\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0645\u0627\u064a\u0646\u064a.mp3"),
                new Song("\u0645\u0634 \u0645\u0639\u0642\u0648\u0644", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0645\u0634 \u0645\u0639\u0642\u0648\u0644.mp3"),
                new Song("\u0645\u0642\u062f\u0631\u0634 \u0627\u0646\u0633\u0627\u0643", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0645\u0642\u062f\u0631\u0634 \u0627\u0646\u0633\u0627\u0643.mp3"),
                new Song("\u0645\u0646 \u0642\u0644\u0628\u064a \u0628\u063a\u0646\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0645\u0646 \u0642\u0644\u0628\u064a \u0628\u063a\u0646\u064a.mp3"),
                new Song("\u0646\u0633\u0645\u0629 \u0634\u0648\u0642", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0646\u0633\u0645\u0629 \u0634\u0648\u0642.mp3"),
                new Song("\u0646\u0633\u064a\u062a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0646\u0633\u064a\u062a.mp3"),
                new Song("\u0646\u0641\u0633\u064a \u0627\u0628\u0642\u0649 \u062c\u0646\u0628\u0647", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0646\u0641\u0633\u064a \u0627\u0628\u0642\u0649 \u062c\u0646\u0628\u0647.mp3"),
                new Song("\u0647\u0646\u0627 \u062c\u0646\u0628\u064a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0647\u0646\u0627 \u062c\u0646\u0628\u064a.mp3"),
                new Song("\u0648\u0627\u062f\u064a \u062d\u0627\u0644\u064a \u0645\u0639\u0627\u0643", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0648\u0627\u062f\u064a \u062d\u0627\u0644\u064a \u0645\u0639\u0627\u0643.mp3"),
                new Song("\u0648\u0627\u0639\u0645\u0644 \u0627\u064a\u0647", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0648\u0627\u0639\u0645\u0644 \u0627\u064a\u0647.mp3"),
                new Song("\u0648\u0627\u0641\u062a\u0643\u0631\u062a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0648\u0627\u0641\u062a\u0643\u0631\u062a.mp3"),
                new Song("\u0648\u062d\u062f\u0629 \u0648\u062d\u062f\u0629", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u0648\u062d\u062f\u0629 \u0648\u062d\u062f\u0629.mp3"),
                new Song("\u064a\u0627 \u0627\u0646\u0627 \u064a\u0627 \u0627\u0646\u062a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u064a\u0627 \u0627\u0646\u0627 \u064a\u0627 \u0627\u0646\u062a.mp3"),
                new Song("\u064a\u0627 \u0633\u062a\u0627\u0631", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u064a\u0627 \u0633\u062a\u0627\u0631.mp3"),
                new Song("\u064a\u0627\u0631\u064a\u062a", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u064a\u0627\u0631\u064a\u062a.mp3"),
                new Song("\u064a\u0627\u0644\u0644\u064a \u0632\u0639\u0644\u0627\u0646", "\u0645\u062d\u0645\u062f \u062d\u0645\u0627\u0642\u064a", R.mipmap.hamaki, "music/\u064a\u0627\u0644\u0644\u064a \u0632\u0639\u0644\u0627\u0646.mp3")
        };
    }

    @Override
    public boolean equals(Object obj) {
        // Identity comes first, so an object equals itself without any field being read.
        if (this != obj) {
            // instanceof is false for null, so equals(null) falls through to false instead of
            // throwing.
            if (obj instanceof Song) {
                Song other = (Song) obj;
                // All four fields must match; Objects.equals treats two nulls as equal, so
                // Song(null, null, 0, null) equals another song built with the same values.
                if (java.util.Objects.equals(this.songName, other.songName) && java.util.Objects.equals(this.artistName, other.artistName)
                        && this.artResource == other.artResource && java.util.Objects.equals(this.songResource, other.songResource)) {
                    return true;
                }
            }
            // Reached for null, another type, or any single field mismatch.
            return false;
        }
        return true;
    }

    /**
     * Combines the same four fields that equals compares, multiplying by 31 at each step and using
     * 0 for a null string: ((name*31 + artist)*31 + artResource)*31 + resource. For example, with
     * all strings null and artResource 5, the result is ((0+0)*31 + 5)*31 + 0 = 155. Int overflow
     * wraps silently, which still gives a usable hash.
     */
    @Override
    public int hashCode() {
        String str = this.songName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.artistName;
        int hashCode2 = (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.artResource) * 31;
        String str3 = this.songResource;
        // The last field is added without a trailing multiply, so its own hash enters the sum
        // unchanged.
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Produces Song(songName=..., artistName=..., artResource=..., songResource=...); a null
     * string prints as the text null through StringBuilder.append, and artResource prints as its
     * decimal id.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Song(songName=");
        sb.append(this.songName);
        sb.append(", artistName=");
        sb.append(this.artistName);
        sb.append(", artResource=");
        sb.append(this.artResource);
        sb.append(", songResource=");
        sb.append(this.songResource);
        sb.append(")");
        return sb.toString();
    }
}
