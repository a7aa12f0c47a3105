#!/usr/bin/env bash
# Plain-Maven stand-in for the Android Gradle plugin's resource and AAR handling. Maven runs it
# (maven-antrun-plugin, phase generate-sources) right after maven-dependency-plugin has copied every
# AAR dependency to target/aar/<scope>/<groupId>.<artifactId>.aar. It
#   1. unpacks each AAR and extracts its classes.jar (and libs/*.jar) onto the class path:
#      compile-scope AARs into target/classes, test-scope AARs (androidx.test:monitor...) into
#      target/test-classes;
#   2. merges the app's resources with every AAR's res/ using aapt into target/resources.ap_, and
#      generates R.java for the app package and every library package (target/generated-sources/r);
#   3. writes target/test-classes/com/android/tools/test_config.properties, which points
#      Robolectric at the merged resources.
# Usage: android-prep.sh <java.home>   (needs aapt and android-framework-res from Debian)
set -euo pipefail
cd "$(dirname "$0")/.."
JAR=$1/bin/jar
T=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

res=(-S src/main/res) libpkgs=()
for scope in compile provided runtime test; do
  [ -d "$T/aar/$scope" ] || continue
  [ $scope = test ] && cp=$T/test-classes || cp=$T/classes
  mkdir -p "$cp"
  for aar in "$T/aar/$scope"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && "$JAR" xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$cp" && "$JAR" xf "$j"); fi
    done
    [ $scope = test ] && continue
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then libpkgs+=("$(pkg "$d/AndroidManifest.xml")"); fi
  done
done

APP=$(pkg "$MANIFEST")
extra=$(printf '%s\n' "${libpkgs[@]}" | sort -u | grep -vxF "$APP" | paste -sd: -) || true
mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

cfg=$T/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
PROPS
