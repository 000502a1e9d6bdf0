#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes
# in target/classes, makes R and the resource table with aapt, and writes Robolectric's test config.
# Argument: the framework-res.apk that aapt links against.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# 1. AARs: each into its own folder (two are both called runtime-1.1.1.aar, hence the group id in the name)
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11: the jar holds nothing but META-INF (e.g. the support-v4 umbrella)
      [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done

# 2. R for the app and for every library with resources (the app's own res first), and the app's assets
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

# 3. Robolectric finds the resource table and manifest through this file on the test class path
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fenberix.yykb
PROPS
