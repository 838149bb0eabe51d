#!/usr/bin/env bash
# Android side of the Maven build, run in generate-sources (see pom.xml):
#  1. unpacks each AAR dependency: its classes go into target/classes (test-only AARs into
#     target/test-classes), its res joins the resource link;
#  2. links src/main/res with the AARs' res through aapt (Debian's), writing com.daltaro.guoling.R
#     and an R for each library package into target/generated-sources/r, and the resource
#     package that Robolectric loads (target/resources.ap_);
#     (support-library names in their classes are rewritten to AndroidX by build/Jetify.java);
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# classes are laid anew on each build, so no class of an earlier build stays on the class path
rm -rf "$T/classes" "$T/test-classes" "$T/aar-classes"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-classes"

unpack() { # $1 aar, $2 classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -d "$dir/res" ] && python3 build/fixres.py "$dir/res"
    touch "$dir/.done"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.jetified" ]; then
    if unzip -p "$dir/classes.jar" | grep -aE 'android/support/(annotation|design|v4/view|v4/app|v4/content|v4/widget|v7)/' > /dev/null; then
      java -cp "$ASM" build/Jetify.java "$dir/classes.jar" "$dir/classes-x.jar" && mv "$dir/classes-x.jar" "$dir/classes.jar"
    fi
    touch "$dir/.jetified"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  echo "$dir"
}

ASM=$(tr ':' '\n' < "$T/test-cp.txt" | grep -E '/asm(-commons)?-[0-9.]+\.jar$' | paste -sd: -)
main=$(tr ':' '\n' < "$T/aars.txt" | grep '\.aar$' || true)
all=$(tr ':' '\n' < "$T/aars-test.txt" | grep '\.aar$' || true)
res_args=(); pkgs=()
for a in $main; do
  d=$(unpack "$a" "$T/aar-classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
cp -r "$T/aar-classes/." "$T/classes/"
for a in $all; do
  grep -qxF "$a" <<< "$main" || unpack "$a" "$T/test-classes" > /dev/null
done

printf '%s\n' "${res_args[@]}" | grep -v '^-S$' > "$T/res-dirs.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
echo "$extra" > "$T/extra-packages.txt"
python3 build/android_extra.py "$T"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -I "$T/android-extra.apk" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.daltaro.guoling
PROPS
