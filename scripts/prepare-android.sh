#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, compiles the
# app's and the AARs' resources with aapt into target/resources.ap_, generates R, and writes the
# test_config.properties that tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T="${1:-$PWD/target}"
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/generated-sources/app-r" \
  "$T/generated-sources/kt-r/com/meltetec/musiclink" "$T/test-classes/com/android/tools"

res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
    done
    # Fixes for aapt 1, applied to the unpacked copies only.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr[^>]*name="android:translation[XYZ]"/ s/ format="[^"]*"//' {} + 2>/dev/null || true
    [ -f "$dir/res/layout/ps_fragment_preview.xml" ] && \
      sed -i 's#"@id/ps_tv_selected_word"#"@+id/ps_tv_selected_word"#' "$dir/res/layout/ps_fragment_preview.xml"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$extra"

# The committed R.java is kept out of the build; aapt's R goes where that exclude does not reach.
mv -f "$T/generated-sources/r/com/meltetec/musiclink/R.java" "$T/generated-sources/app-r/R.java"
cp -f "$T/generated-sources/app-r/R.java" "$T/generated-sources/kt-r/com/meltetec/musiclink/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.meltetec.musiclink
EOF
