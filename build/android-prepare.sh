#!/usr/bin/env bash
# Puts the AAR libraries on the class paths and makes the R classes with Debian's aapt.
#   build/android-prepare.sh <target dir> <framework-res.apk>
# Each AAR's classes.jar (and libs/*.jar) is unpacked into target/classes (test AARs into
# target/test-classes); one aapt call over the app's res and every AAR's res writes R.java for
# the app and each library package into target/src-main, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")/.."
unpack() { # <aar dir> <classes dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    tmp=$(mktemp -d)
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$2"
    done
    rm -rf "$tmp"
  done
}
stamp="$target/aars.stamp"
if [ ! -e "$stamp" ] || [ -n "$(find "$target/aars" "$target/test-aars" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
  unpack "$target/aars" "$target/classes"
  unpack "$target/test-aars" "$target/test-classes"
  touch "$stamp"
fi

# Library res, staged with two fixes aapt v1 needs: <id name="x"/> and no android:lStar (API 31).
staging="$target/aar-res"; rm -rf "$staging"; mkdir -p "$staging"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -Z1 "$aar" 'res/*' >/dev/null 2>&1 || continue
  unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$staging/$name"
  find "$staging/$name/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#[[:space:]]android:lStar="[^"]*"##g' \
    -e '/name="android:lStar"/d' {} +
  res_args+=(-S "$staging/$name/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$staging/$name/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
[ -d src/main/res ] && res_args=(-S src/main/res "${res_args[@]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  "${res_args[@]}" -I "$framework" -J "$target/src-main" \
  -F "$target/resources.ap_" --extra-packages "$extra"

# Robolectric finds the manifest and resources through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jaltatia.mobile
PROPS
