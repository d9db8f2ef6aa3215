#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths, builds the
# sports database asset from its SQL text, compiles the app's and the AARs' resources and the
# assets with Debian's aapt into R classes and resources.ap_, and writes Robolectric's
# test_config.properties.
set -euo pipefail
out="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$out/aars"
rm -rf "$aars" "$out/generated-sources/r" "$out/assets"
mkdir -p "$aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/assets"

res_args=()
packages=()
# unpack <list file> <classes dir> <prefix>: one numbered folder an AAR (two share a file name)
unpack() {
    local n=0 aar dir jar pkg
    [ -s "$1" ] || return 0
    for aar in $(tr ':' ' ' < "$1"); do
        n=$((n + 1))
        dir="$aars/$3-$n"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ "$3" = main ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            if [ -s "$dir/R.txt" ]; then
                pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
                packages+=("$pkg")
            fi
        fi
    done
}
unpack "$out/aars.txt" "$out/classes" main
unpack "$out/test-aars.txt" "$out/test-classes" test

# assets: the files under src/main/assets, and the sports database made from its SQL text
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$out/assets/"
if [ -f "$root/src/main/db/chest-sports-db.sql" ]; then
    rm -f "$out/assets/chest-sports-db"
    sqlite3 "$out/assets/chest-sports-db" < "$root/src/main/db/chest-sports-db.sql"
fi

extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -A "$out/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=chest.training.exercise
PROPS
