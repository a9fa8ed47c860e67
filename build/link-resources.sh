#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, links all resources with Debian's aapt into R and an apk,
# and tells Robolectric where the manifest and that apk are. Run by Maven from the project's root:
# link-resources.sh TARGET_DIR
set -euo pipefail
target=$1
unpack() { # AAR CLASSES_DIR: unzips the AAR beside itself and its classes into CLASSES_DIR
    dir=${1%.aar}
    rm -rf "$dir" && unzip -qo "$1" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$2"
}
for aar in "$target"/aar/test/*.aar; do
    unpack "$aar" "$target/test-classes"
done
res=() pkgs=()
for aar in "$target"/aar/main/*.aar; do
    unpack "$aar" "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt v1 knows only the long form of an id item.
        find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name=("[^"]*")[^>]*/>#<item type="id" name=\1/>#g' {} +
        res+=(-S "$dir/res")
        pkgs+=("$(grep -o 'package="[^"]*' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.apk"
# Added apart: aapt package refuses asset names that are not ASCII.
jar --update --no-compress --no-manifest --file "$target/resources.apk" -C src/main assets/music
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.renedev.hamakisongs\n' \
    "$PWD/src/main/AndroidManifest.xml" "$target/resources.apk" \
    > "$target/test-classes/com/android/tools/test_config.properties"
