#!/usr/bin/env bash
# Run by Maven in generate-sources. Does what Android's Gradle plugin would: puts each AAR's
# classes on the class path, and has Debian's aapt make R and the packaged resources from
# src/main/res, stubs/res and the AARs' res/. Robolectric finds them through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=(-S src/main/res -S stubs/res)
packages=us.zoom.videomeetings
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qqo "$jar" -d "$out"; fi
    done
    # Only the manifest goes: the *.kotlin_module files keep top-level functions resolving.
    rm -f "$out/META-INF/MANIFEST.MF"
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ]; then
      # aapt (API 29) rejects three things in newer AARs' values.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[^>]*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
      res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
      packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$packages" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.melnovio.medsynapse
EOF
