#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (listed by
# dependency:build-classpath) onto the class path, and runs Debian's aapt once to make R and the
# resource package (with the assets) that Robolectric loads as the app's resources.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
packages=()

# $1: the file listing AAR paths, $2: where their classes go, $3: "res" to take their resources
unpack() {
  [ -s "$1" ] || return 0
  for aar in $(tr ':' ' ' < "$1"); do
    d=$t/aars/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    [ "$3" = res ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt1 reads no <id name="x"/> (aapt2's short form)
      find "$d/res" -name '*.xml' -path '*values*' -exec \
        sed -E -i 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    if [ -s "$d/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack "$t/aars-main.txt" "$t/classes" res
unpack "$t/aars-test.txt" "$t/test-classes" no

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  "${res[@]}" "${assets[@]}" -F "$t/resources.ap_" -J "$t/generated-sources/r" \
  --extra-packages "$extra"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.mibetro.english_amharic_speaking
PROPS
